/*
 * Form screen that collects name, date of birth, gender, ID number and a photo, and runs the photo
 * through CropingPicture before showing it. The photo is kept in photoFile: a picked image is
 * copied there, request 2 expects it to be written there already, and the crop writes its result
 * back over it. onActivityResult drives this chain, starting the crop after request 1 or 2 and
 * showing the cropped file after REQUEST_CODE_CROP.
 */
package fake.aadharcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Form1 extends Activity {
    static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    static final int REQUEST_CODE_CROP = 3;

    RadioGroup genderGroup;
    RadioButton selectedGender;
    EditText nameInput;
    EditText dobInput;
    EditText idInput;
    ImageView photoView;
    String name;
    String dob;
    String idNumber;
    String gender;
    /**
     * Set once a cropped photo has come back and been shown.
     */
    boolean imageSelected;
    File photoFile;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form1);
        genderGroup = findViewById(R.id.gender);
        nameInput = findViewById(R.id.name);
        dobInput = findViewById(R.id.dob);
        idInput = findViewById(R.id.idno);
        photoView = findViewById(R.id.photo);
        photoView.setOnClickListener(new ProfilePhotoClickListener(this));
        findViewById(R.id.addPhoto).setOnClickListener(new PhotoOptionsClickListener(this));
        findViewById(R.id.submit).setOnClickListener(new SubmitClickListener(this));

        // Without mounted external storage the photo goes to the app's own files folder, the same
        // file that InternalImageProvider opens.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            photoFile = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            photoFile = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop changes nothing, so any earlier photo and imageSelected stay as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                InputStream input = null;
                OutputStream output = null;
                try {
                    input = getContentResolver().openInputStream(data.getData());
                    output = new FileOutputStream(photoFile);
                    byte[] buffer = new byte[8192];
                    int count;
                    // read returns -1 at the end of the stream, and each chunk of up to 8192 bytes
                    // is written as it is read.
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                } catch (IOException e) {
                    Log.e("Form1", "cannot copy the picked image", e);
                    // A failed copy skips the crop.
                    return;
                } finally {
                    BitmapUtils.closeQuietly(input);
                    BitmapUtils.closeQuietly(output);
                }
                startCrop();
                break;
            case 2:
                // Request 2 starts the crop at once, so whatever asked for it must already have
                // written photoFile.
                startCrop();
                break;
            case REQUEST_CODE_CROP:
                photoView.setImageBitmap(BitmapFactory.decodeFile(photoFile.getPath()));
                imageSelected = true;
                break;
        }
    }

    private void startCrop() {
        // The card's photo is 3:4; the crop is written back over photoFile.
        Intent intent = new Intent(this, CropingPicture.class);
        intent.putExtra("image-path", photoFile.getPath());
        intent.putExtra("aspectX", 3);
        // The 3:4 aspect and the 300x400 output have the same ratio, so scaling the crop keeps the
        // box's shape.
        intent.putExtra("aspectY", 4);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 400);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
