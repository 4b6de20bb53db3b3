/*
 * Defers a call to CropingPicture.saveCroppedImage, with the picture and bitmap fixed at
 * construction, until run is invoked.
 */
package fake.aadharcard;

import android.graphics.Bitmap;

class ApplyBitmapRunnable implements Runnable {
    final Bitmap bitmap;
    final CropingPicture picture;

    ApplyBitmapRunnable(CropingPicture picture, Bitmap bitmap) {
        this.picture = picture;
        this.bitmap = bitmap;
    }

    public void run() {
        // Hands the bitmap captured at construction to CropingPicture.saveCroppedImage.
        CropingPicture.saveCroppedImage(this.picture, this.bitmap);
    }
}
