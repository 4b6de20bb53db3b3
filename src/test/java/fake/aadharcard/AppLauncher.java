package fake.aadharcard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the app in its host: runs MainActivity under Robolectric and saves its screen to
 * target/main-screen.png. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View screen = activity.getWindow().getDecorView();
        Bitmap image = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(image));
        try (FileOutputStream output = new FileOutputStream("target/main-screen.png")) {
            image.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("MainActivity started; its screen is in target/main-screen.png");
    }
}
