/*
 * Runs the card screen with a full set of extras and checks that each value is shown after its
 * label, that the card saves itself as an image, and that the gallery and home buttons start the
 * right screens, home also finishing the card.
 */
package fake.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Movie_ticketTest {

    @Test
    public void cardShowsTheValuesSavesItselfAndGoesHomeOrToTheGallery() throws Exception {
        File photo = CropingPictureTest.makePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.jpg"), 300, 400);
        // The extra keys name, dob, idno, gen and pa match those the form sends; pa holds the
        // photo's absolute path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Movie_ticket.class)
                .putExtra("name", "Asha Rao").putExtra("dob", "01/02/1990").putExtra("idno", "1234 5678 9012")
                .putExtra("gen", "Female").putExtra("pa", photo.getAbsolutePath());
        Movie_ticket ticket = Robolectric.buildActivity(Movie_ticket.class, intent).setup().get();

        assertEquals("Name: Asha Rao", ((TextView) ticket.findViewById(R.id.name)).getText().toString());
        assertEquals("Date of Birth: 01/02/1990", ((TextView) ticket.findViewById(R.id.dob)).getText().toString());
        assertEquals("Gender: Female", ((TextView) ticket.findViewById(R.id.gen)).getText().toString());
        assertEquals("Id Number: 1234 5678 9012", ((TextView) ticket.findViewById(R.id.idno)).getText().toString());
        // Exactly one file is expected in cardFolder() after this single card was set up.
        File[] saved = Movie_ticket.cardFolder().listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved bitmap has the same width and height as the card view, so the file is a
        // full-size image of the view.
        assertEquals(ticket.card.getWidth(), image.getWidth());
        assertEquals(ticket.card.getHeight(), image.getHeight());

        ticket.findViewById(R.id.gallery).performClick();
        assertEquals(Facke_gallery.class.getName(), shadowOf(ticket).getNextStartedActivity().getComponent().getClassName());
        // Home, unlike gallery, also finishes the card screen.
        ticket.findViewById(R.id.home).performClick();
        assertTrue(ticket.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(ticket).getNextStartedActivity().getComponent().getClassName());
    }
}
