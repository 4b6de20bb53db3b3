/*
 * Runs off the UI thread: posts the current bitmap to the handler through BitmapUpdateRunnable,
 * blocks until that has run, then reruns face detection on this thread.
 */
package fake.aadharcard;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class SyncBitmapRunnable implements Runnable {
    final CropingPicture picture;

    SyncBitmapRunnable(CropingPicture picture) {
        this.picture = picture;
    }

    public void run() {
        final CountDownLatch latch = new CountDownLatch(1);
        final Bitmap bitmap = this.picture.bitmap;
        this.picture.handler.post(new BitmapUpdateRunnable(this, bitmap, latch));

        try {
            // Waiting makes sure the image view shows the bitmap before face detection reads its
            // matrix; an interruption becomes a RuntimeException.
            latch.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        this.picture.runFaceDetection.run();
    }
}
