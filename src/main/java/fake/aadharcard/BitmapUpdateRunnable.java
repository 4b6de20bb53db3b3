/*
 * Runs where SyncBitmapRunnable posts it: swaps a new bitmap into the crop screen's image view,
 * recycles the old one, and then releases the latch that the posting thread waits on.
 */
package fake.aadharcard;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class BitmapUpdateRunnable implements Runnable {
    final Bitmap bitmap;
    final CountDownLatch latch;
    final SyncBitmapRunnable owner;

    BitmapUpdateRunnable(SyncBitmapRunnable owner, Bitmap bitmap, CountDownLatch latch) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    public void run() {
        // The swap is skipped for a null bitmap or the one already shown, so the displayed bitmap
        // is never recycled.
        if(this.bitmap != this.owner.picture.bitmap && this.bitmap != null) {
            this.owner.picture.imageView.setBitmap(this.bitmap, true);
            this.owner.picture.bitmap.recycle();
            this.owner.picture.bitmap = this.bitmap;
        }

        if(this.owner.picture.imageView.getScale() == 1.0F) {
            this.owner.picture.imageView.center(true, true);
        }

        // Counted down on every path, including when no swap happened, so the waiting thread is
        // always released.
        this.latch.countDown();
    }
}
