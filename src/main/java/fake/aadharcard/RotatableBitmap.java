/*
 * Pairs a bitmap with a rotation in degrees, reporting its size after rotation and a matrix that
 * rotates it about its centre and shifts the result to start at the origin.
 */
package fake.aadharcard;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatableBitmap {
    private Bitmap bitmap;
    private int rotation;

    public RotatableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return this.rotation;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if(this.rotation != 0) {
            // Example: 400x200 at 90 degrees moves the centre to the origin by (-200,-100),
            // rotates, then shifts by (100,200), so the image covers 0..200 by 0..400.
            matrix.preTranslate(-(this.bitmap.getWidth() / 2), -(this.bitmap.getHeight() / 2));
            matrix.postRotate(this.rotation);
            matrix.postTranslate(this.getRotatedWidth() / 2, this.getRotatedHeight() / 2);
        }

        return matrix;
    }

    public boolean isSideways() {
        // Odd multiples of 90 count as sideways, including -90 and 270; a value such as 45
        // truncates to 0 and is not sideways.
        return this.rotation / 90 % 2 != 0;
    }

    public int getRotatedHeight() {
        return this.isSideways()?this.bitmap.getWidth():this.bitmap.getHeight();
    }

    public int getRotatedWidth() {
        return this.isSideways()?this.bitmap.getHeight():this.bitmap.getWidth();
    }
}
