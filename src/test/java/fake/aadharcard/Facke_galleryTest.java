/*
 * Exercises the saved-card gallery under Robolectric: two cards are first produced by running the
 * card screen, then the gallery is opened and its item dialog is driven to view, share, cancel a
 * delete and delete. chooseAction always taps grid position 0 and then a dialog entry, so each
 * delete hits whichever card is currently first. mediaEntries checks the media store by absolute
 * path, so a deleted card is shown to have lost its entry as well as its file.
 */
package fake.aadharcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Facke_galleryTest {

    /**
     * Counts media-store rows whose DATA column equals the file's absolute path, closing the
     * cursor through try-with-resources; the test expects 1 while the card exists and 0 after it
     * is deleted.
     */
    private static int mediaEntries(Facke_gallery gallery, File file) {
        try (Cursor cursor = gallery.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media.DATA + "=?", new String[] {file.getAbsolutePath()}, null)) {
            return cursor.getCount();
        }
    }

    private static void chooseAction(Facke_gallery gallery, int action) {
        // Dialog entries by index, as the assertions below show: 0 opens the viewer, 1 the share
        // sheet, 2 the delete popup.
        gallery.imageGrid.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    }

    @Test
    public void gallerySharesViewsAndDeletesTheSavedCards() throws Exception {
        // Two cards saved by the card screen, as the app saves them.
        File photo = CropingPictureTest.makePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), "p.jpg"), 30, 40);
        for (String name : new String[] {"Asha", "Ravi"}) {
            // Only the name and the photo path are passed; setup() runs the card screen through
            // its lifecycle, which saves the card image that the gallery later lists.
            Robolectric.buildActivity(Movie_ticket.class, new Intent().putExtra("name", name).putExtra("pa", photo.getPath())).setup();
            Thread.sleep(2);
        }
        Facke_gallery gallery = Robolectric.setupActivity(Facke_gallery.class);
        assertEquals(2, gallery.imageGrid.getAdapter().getCount());
        assertEquals(View.VISIBLE, gallery.imageGrid.getVisibility());
        File shown = new File(gallery.imagePaths.get(0));
        // Both view and share must point at this first listed card, as a file Uri.
        Uri uri = Uri.fromFile(shown);

        chooseAction(gallery, 0);
        // The started activity is a chooser, so the real view intent is read from its
        // EXTRA_INTENT.
        Intent view = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        chooseAction(gallery, 1);
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Cancel in the popup keeps everything.
        chooseAction(gallery, 2);
        gallery.cancelButton.performClick();
        assertEquals(2, gallery.imagePaths.size());
        assertTrue(shown.exists());
        assertEquals(1, mediaEntries(gallery, shown));

        // Delete removes the file, its row and its media-store entry, by path.
        chooseAction(gallery, 2);
        gallery.deleteButton.performClick();
        assertFalse(shown.exists());
        assertEquals(1, gallery.imageGrid.getAdapter().getCount());
        assertEquals(0, mediaEntries(gallery, shown));

        // The remaining card is now at position 0, so this second delete empties the gallery,
        // which hides the grid and shows the empty view.
        chooseAction(gallery, 2);
        gallery.deleteButton.performClick();
        assertEquals(View.GONE, gallery.imageGrid.getVisibility());
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());
    }
}
