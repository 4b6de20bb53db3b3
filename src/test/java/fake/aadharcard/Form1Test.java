/*
 * Drives the form screen under Robolectric. The first test walks both photo sources, gallery pick
 * and camera capture, through the options dialog; either way the image lands in photoFile and a
 * crop screen is started on it, and the crop result decides imageSelected. The second test checks
 * that submit validates name, date of birth and id number in that order, then the photo, and only
 * then starts the card screen with the entered values as extras.
 */
package fake.aadharcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Form1Test {

    @Test
    public void photoFromGalleryOrCameraGoesThroughTheCropToTheForm() throws Exception {
        Form1 form = Robolectric.setupActivity(Form1.class);
        File picked = CropingPictureTest.makePhoto(new File(form.getCacheDir(), "picked.jpg"), 400, 300);

        // Choose from Gallery, from the Add Photo button: the picked image is copied to photoFile.
        form.findViewById(R.id.addPhoto).performClick();
        // Entry 1 of the photo dialog is Choose from Gallery; entry 0, used further down, is Take
        // Photo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Plays the picker returning a file Uri; the form copies that file's bytes into photoFile,
        // which the next line compares byte for byte.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(form.photoFile.toPath()));
        // The crop opens on photoFile; cancelled, the form has no photo, saved, it shows it.
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(form.photoFile.getPath(), crop.getStringExtra("image-path"));
        // Both results are replayed on the same crop intent: a cancel leaves imageSelected false,
        // then RESULT_OK with no data is enough to set it and load photoView.
        shadowOf(form).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertFalse(form.imageSelected);
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(form.imageSelected);
        assertNotNull(form.photoView.getDrawable());

        // Take Photo, from the photo itself: storage is not mounted here, so the camera writes
        // through InternalImageProvider into photoFile.
        form.photoView.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera by writing three bytes to the EXTRA_OUTPUT Uri; photoFile's
        // length of 3 afterwards shows that this Uri resolves to photoFile.
        try (OutputStream camera = form.getContentResolver().openOutputStream(output)) {
            camera.write(new byte[] {1, 2, 3});
        }
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(3, form.photoFile.length());
        crop = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CropingPicture.class.getName(), crop.getComponent().getClassName());
    }

    @Test
    public void submitNeedsEachFieldAndAPhotoThenOpensTheCard() {
        Form1 form = Robolectric.setupActivity(Form1.class);
        EditText[] fields = {form.nameInput, form.dobInput, form.idInput};
        String[] values = {"Asha Rao", "01/02/1990", "1234 5678 9012"};
        String[] toasts = {"Name is Required..!", "Date of Birth is Required..!", "Id Number is Required..!"};
        // Each pass clicks submit with field i still empty, so the toast names the first missing
        // field, then fills it: with all empty the name toast comes first, after the name is
        // filled the date of birth toast, then the id number toast.
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.submit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fields[i].setText(values[i]);
        }
        form.findViewById(R.id.submit).performClick();
        assertEquals("You have not selected any image", ShadowToast.getTextOfLatestToast());
        // With every field filled but no photo, submit only shows a toast and starts nothing.
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        // Sets the flag directly, skipping the photo flow tested above.
        form.imageSelected = true;
        form.findViewById(R.id.female).performClick();
        form.findViewById(R.id.submit).performClick();
        Intent card = shadowOf(form).getNextStartedActivity();
        assertEquals(Movie_ticket.class.getName(), card.getComponent().getClassName());
        assertEquals("Asha Rao", card.getStringExtra("name"));
        assertEquals("01/02/1990", card.getStringExtra("dob"));
        assertEquals("1234 5678 9012", card.getStringExtra("idno"));
        // The female radio button clicked above is sent as "Female" in the gen extra.
        assertEquals("Female", card.getStringExtra("gen"));
        assertEquals(form.photoFile.getAbsolutePath(), card.getStringExtra("pa"));
    }
}
