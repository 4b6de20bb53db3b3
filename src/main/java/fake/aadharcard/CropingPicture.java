/*
 * Crop screen: decodes the image at the intent's path, shows it in a CropImageView and, once a box
 * exists, cuts that box out, scales it to a fixed output size if one is given, and writes it back
 * over the same file. onCreate reads the crop settings from extras and hands the bitmap to
 * background work. onSaveClicked does nothing until cropHighlight is set. Saving goes through
 * runWithProgress to saveCroppedImage, which sets the result and finishes the screen.
 */
package fake.aadharcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropingPicture extends TaskHost {
    final Handler handler = new Handler();
    final FaceDetectTask runFaceDetection = new FaceDetectTask(this);
    Bitmap bitmap;
    CropImageView imageView;
    CropHighlight cropHighlight;
    boolean multipleFaces;
    boolean circleCrop;
    boolean faceDetectionEnabled;
    int aspectX;
    int aspectY;
    int outputX;
    int outputY;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage);
        imageView = findViewById(R.id.image);
        findViewById(R.id.save).setOnClickListener(new CropRetryListener(this));
        findViewById(R.id.discard).setOnClickListener(new CancelButtonListener(this));
        findViewById(R.id.rotateLeft).setOnClickListener(new RotateLeftListener(this));
        findViewById(R.id.rotateRight).setOnClickListener(new RotateRightListener(this));

        Intent intent = getIntent();
        imagePath = intent.getStringExtra("image-path");
        // Missing extras read as 0; an outputX or outputY of 0 makes onSaveClicked keep the crop
        // at its cut size.
        aspectX = intent.getIntExtra("aspectX", 0);
        aspectY = intent.getIntExtra("aspectY", 0);
        outputX = intent.getIntExtra("outputX", 0);
        outputY = intent.getIntExtra("outputY", 0);
        circleCrop = intent.getBooleanExtra("circleCrop", false);
        faceDetectionEnabled = intent.getBooleanExtra("faceDetection", true);

        // FaceDetector reads RGB_565 bitmaps only.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        // A missing or undecodable file ends the screen at once without setting a result.
        if (bitmap == null) {
            finish();
            return;
        }
        imageView.setBitmap(bitmap, true);
        BitmapUtils.runWithProgress(this, null, "Please wait…", new SyncBitmapRunnable(this), handler);
    }

    void onSaveClicked() {
        if (cropHighlight == null) {
            return;
        }
        Rect rect = cropHighlight.getCropRect();
        // getCropRect truncates to whole pixels and CropHighlight keeps the box inside the image,
        // so this area lies within the bitmap. Example with Form1's settings on a 400x300 photo:
        // the box 110,30 to 290,270 cuts 180x240 pixels, which are then scaled to 300x400.
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        if (outputX != 0 && outputY != 0) {
            cropped = BitmapUtils.cropBitmap(new Matrix(), cropped, outputX, outputY, true);
        }
        BitmapUtils.runWithProgress(this, null, "Saving image", new ApplyBitmapRunnable(this, cropped), handler);
    }

    /**
     * Writes the crop over the given path and returns RESULT_OK; runs off the main thread.
     */
    static void saveCroppedImage(CropingPicture picture, Bitmap cropped) {
        OutputStream output = null;
        try {
            output = new FileOutputStream(picture.imagePath);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, output);
            // RESULT_OK is set only after compress returns; if opening the file fails, the result
            // is left unchanged and the screen still finishes.
            picture.setResult(RESULT_OK);
        } catch (IOException e) {
            Log.e("CropingPicture", "cannot save the crop", e);
        } finally {
            BitmapUtils.closeQuietly(output);
        }
        picture.finish();
    }
}
