/*
 * Finds faces in the crop screen's bitmap and builds the initial crop highlights from them. run
 * captures the image view's matrix, detects up to three faces on a copy at most 256 pixels wide,
 * turns scale into its reciprocal so face coordinates map back to the full bitmap, and posts
 * FaceDetectFinishRunnable to the handler. That runnable then reads faces and faceCount and calls
 * addFaceRegion or addCenterRegion, which use scale and imageMatrix.
 */
package fake.aadharcard;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

class FaceDetectTask implements Runnable {
    Matrix imageMatrix;
    final CropingPicture picture;
    FaceDetector.Face[] faces;
    int faceCount;
    /**
     * Holds the downscale factor while the copy is made, then its reciprocal for mapping face
     * positions back.
     */
    float scale;

    FaceDetectTask(CropingPicture picture) {
        this.picture = picture;
        this.scale = 1.0F;
        this.faces = new FaceDetector.Face[3];
    }

    final void addFaceRegion(FaceDetector.Face face) {
        PointF midPoint = new PointF();
        // Example: eyes 20 pixels apart with scale 4 give radius 160, so a 320-pixel square around
        // the midpoint before clamping.
        int radius = (int)(face.eyesDistance() * this.scale) * 2;
        face.getMidPoint(midPoint);
        midPoint.x = midPoint.x * this.scale;
        midPoint.y = midPoint.y * this.scale;
        int midX = (int)midPoint.x;
        int midY = (int)midPoint.y;
        CropHighlight highlight = new CropHighlight(this.picture.imageView);
        int width = this.picture.bitmap.getWidth();
        int height = this.picture.bitmap.getHeight();
        Rect imageRect = new Rect(0, 0, width, height);
        RectF faceRect = new RectF(midX, midY, midX, midY);
        faceRect.inset(-radius, -radius);
        // Each overflowing edge shrinks the square evenly on all sides, keeping it centred on the
        // face; a left edge at -30 insets every side by 30.
        if(faceRect.left < 0.0F) {
            faceRect.inset(-faceRect.left, -faceRect.left);
        }

        if(faceRect.top < 0.0F) {
            faceRect.inset(-faceRect.top, -faceRect.top);
        }

        if(faceRect.right > imageRect.right) {
            faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right);
        }

        if(faceRect.bottom > imageRect.bottom) {
            faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom - imageRect.bottom);
        }

        // The aspect ratio is kept only when both aspect values are nonzero.
        boolean maintainAspect = this.picture.aspectX != 0 && this.picture.aspectY != 0;

        highlight.setup(this.imageMatrix, imageRect, faceRect, this.picture.circleCrop, maintainAspect);
        this.picture.imageView.addHighlight(highlight);
    }

    final void addCenterRegion() {
        CropHighlight highlight = new CropHighlight(this.picture.imageView);
        int width = this.picture.bitmap.getWidth();
        int height = this.picture.bitmap.getHeight();
        Rect imageRect = new Rect(0, 0, width, height);
        // Example: a 1000x800 bitmap gives cropSize 640; with aspect 3:2 the region is 640x426 (2
        // * 640 / 3 truncated), placed at left 180, top 187.
        int cropSize = Math.min(width, height) * 4 / 5;
        int cropWidth;
        int cropHeight;
        if(this.picture.aspectX != 0 && this.picture.aspectY != 0) {
            if(this.picture.aspectX > this.picture.aspectY) {
                cropHeight = this.picture.aspectY * cropSize / this.picture.aspectX;
                cropWidth = cropSize;
            } else {
                cropWidth = this.picture.aspectX * cropSize / this.picture.aspectY;
                cropHeight = cropSize;
            }
        } else {
            cropHeight = cropSize;
            cropWidth = cropSize;
        }

        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        RectF cropRect = new RectF(left, top, left + cropWidth, top + cropHeight);
        boolean maintainAspect = this.picture.aspectX != 0 && this.picture.aspectY != 0;

        highlight.setup(this.imageMatrix, imageRect, cropRect, this.picture.circleCrop, maintainAspect);
        // Existing highlights are cleared so the centred one is the only one, whereas
        // addFaceRegion appends.
        this.picture.imageView.highlights.clear();
        this.picture.imageView.addHighlight(highlight);
    }

    private Bitmap createScaledBitmap() {
        Bitmap scaled;
        if(this.picture.bitmap == null) {
            scaled = null;
        } else {
            // Only wider bitmaps are shrunk; a 1024-pixel width gives 0.25.
            if(this.picture.bitmap.getWidth() > 256) {
                this.scale = 256.0F / this.picture.bitmap.getWidth();
            }

            Matrix matrix = new Matrix();
            matrix.setScale(this.scale, this.scale);
            // createBitmap may hand back the source itself when nothing changes, which is why run
            // compares before recycling.
            scaled = Bitmap.createBitmap(this.picture.bitmap, 0, 0, this.picture.bitmap.getWidth(), this.picture.bitmap.getHeight(), matrix, true);
        }

        return scaled;
    }

    public void run() {
        this.imageMatrix = this.picture.imageView.getImageMatrix();
        Bitmap scaled = this.createScaledBitmap();
        this.scale = 1.0F / this.scale;
        if(scaled != null && this.picture.faceDetectionEnabled) {
            // The length of the faces array caps detection at three faces.
            this.faceCount = (new FaceDetector(scaled.getWidth(), scaled.getHeight(), this.faces.length)).findFaces(scaled, this.faces);
        }

        if(scaled != null && scaled != this.picture.bitmap) {
            scaled.recycle();
        }

        // Highlights touch the view, so the results are applied through the handler rather than on
        // this thread.
        this.picture.handler.post(new FaceDetectFinishRunnable(this));
    }
}
