/*
 * Robolectric tests that open CropingPicture with Form1's settings on a generated 400x300 photo
 * and check the first box, rotation, saving at the output size, cancelling, and moving and
 * resizing by drag. waitFor handles the background work by idling the main looper, and drags reach
 * the view through dispatchTouchEvent as a down, one move and an up.
 */
package fake.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropingPictureTest {

    /** Writes a width x height JPEG photo: grey with a red square in the middle. */
    static File makePhoto(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // The red square covers the middle half of each side; on 400x300 it spans 100,75 to
        // 300,225.
        new Canvas(bitmap).drawRect(width / 4, height / 4, width * 3 / 4, height * 3 / 4, paint);
        try (FileOutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, output);
        }
        return file;
    }

    /** Runs the main looper until the background work has left the wanted state. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s, each letting posted main-thread work run; the
        // final check fails the test if the state never arrives.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the crop as Form1 does, on a 400x300 photo, and waits for its box. */
    private CropingPicture openCrop(File photo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropingPicture.class)
                .putExtra("image-path", makePhoto(photo, 400, 300).getPath())
                .putExtra("aspectX", 3).putExtra("aspectY", 4)
                .putExtra("outputX", 300).putExtra("outputY", 400);
        // setup takes the activity through create, start and resume, so onCreate has decoded the
        // photo before the wait starts.
        CropingPicture picture = Robolectric.buildActivity(CropingPicture.class, intent).setup().get();
        waitFor(() -> picture.cropHighlight != null);
        return picture;
    }

    private static void drag(CropImageView view, float x, float y, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp; the view measures each move from the previous
        // event, so this applies exactly (dx, dy).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void cropShowsCentredBoxRotatesAndSavesAtOutputSize() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        CropingPicture picture = openCrop(photo);
        // No face under the host: one focused box, 80% of the short side, 3:4, centred.
        assertEquals(1, picture.imageView.highlights.size());
        assertTrue(picture.cropHighlight.focused);
        // On 400x300 the box is 240 high and 180 wide, so left = (400 - 180) / 2 = 110 and top =
        // (300 - 240) / 2 = 30.
        assertEquals(new Rect(110, 30, 290, 270), picture.cropHighlight.getCropRect());

        picture.findViewById(R.id.rotateRight).performClick();
        assertEquals(300, picture.bitmap.getWidth());
        assertEquals(400, picture.bitmap.getHeight());
        // After rotation the bitmap is 300x400, and a centred 240-high box has top = (400 - 240) /
        // 2 = 80, so this value shows the re-centred box is in place.
        waitFor(() -> picture.imageView.highlights.size() == 1 && picture.cropHighlight.getCropRect().top == 80);

        picture.findViewById(R.id.save).performClick();
        waitFor(picture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picture).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }

    @Test
    public void cancelReturnsCanceled() throws Exception {
        CropingPicture picture = openCrop(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg"));
        picture.findViewById(R.id.discard).performClick();
        assertTrue(picture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picture).getResultCode());
    }

    @Test
    public void dragMovesAndResizesTheBoxWithinTheImage() throws Exception {
        CropingPicture picture = openCrop(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg"));
        CropHighlight box = picture.cropHighlight;
        RectF shown = box.getDrawRect();
        // View pixels per bitmap pixel; multiplying each drag by it makes the expected rectangles
        // come out in bitmap units.
        float scale = shown.width() / box.cropRect.width();

        // A drag inside moves it; far past the edge it stops at the image's right side.
        drag(picture.imageView, shown.centerX(), shown.centerY(), 10 * scale, 0);
        // Moving 10 bitmap pixels right turns 110..290 into 120..300.
        assertEquals(new Rect(120, 30, 300, 270), box.getCropRect());
        // shown still holds the first position, but its centre, bitmap x 200, is inside the moved
        // box 120..300, so this press grabs MOVE; the shift is clamped to 400 - 300 = 100.
        drag(picture.imageView, shown.centerX(), shown.centerY(), 1000 * scale, 0);
        assertEquals(new Rect(220, 30, 400, 270), box.getCropRect());

        // A drag on the left edge resizes it and the height follows at 3:4.
        shown = box.getDrawRect();
        drag(picture.imageView, shown.left, shown.centerY(), 30 * scale, 0);
        // The left edge goes to 220 + 30 = 250, so the width is 150, the height 150 / 0.75 = 200
        // and the bottom 30 + 200 = 230.
        assertEquals(new Rect(250, 30, 400, 230), box.getCropRect());

        // A resize that would leave the image is refused.
        shown = box.getDrawRect();
        drag(picture.imageView, shown.left, shown.centerY(), -200 * scale, 0);
        // The left edge would reach 50, giving width 350, height about 467 and bottom about 497,
        // past the image's 300, so the box stays as it was.
        assertEquals(new Rect(250, 30, 400, 230), box.getCropRect());
    }
}
