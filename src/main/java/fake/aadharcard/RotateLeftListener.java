/*
 * On click, replaces the crop bitmap with a copy rotated 90 degrees counterclockwise, shows it,
 * and reruns face detection to rebuild the highlights.
 */
package fake.aadharcard;

import android.view.View;

class RotateLeftListener implements View.OnClickListener {
    final CropingPicture picture;

    RotateLeftListener(CropingPicture picture) {
        this.picture = picture;
    }

    public void onClick(View view) {
        this.picture.bitmap = BitmapUtils.rotateBitmap(this.picture.bitmap, -90.0F);
        RotatableBitmap rotated = new RotatableBitmap(this.picture.bitmap);
        this.picture.imageView.setRotatedBitmap(rotated, true);
        this.picture.runFaceDetection.run();
    }
}
