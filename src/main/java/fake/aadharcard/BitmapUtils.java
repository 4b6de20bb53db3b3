/*
 * Static bitmap helpers: centre cropping to a target size, rotation, display rotation in degrees,
 * quiet closing, and running work on a new thread behind a progress dialog. ProgressTask ties that
 * dialog to a TaskHost: it registers as a callback, hides and shows the dialog when the host
 * pauses and starts, and when the work ends it posts DismissDialogRunnable to the handler, which
 * unregisters the task and dismisses the dialog.
 */
package fake.aadharcard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Surface;

import java.io.Closeable;

public class BitmapUtils {
    public BitmapUtils() {
    }

    /**
     * Returns a width x height bitmap from the centre of bmp. With fit set, or when bmp is at
     * least as large in both directions, bmp is scaled to match the target along its relatively
     * shorter side and the overflow is cut evenly from both sides; otherwise bmp is drawn unscaled
     * and centred onto a blank canvas. The passed matrix is overwritten whenever a scale is
     * applied.
     */
    public static Bitmap cropBitmap(Matrix matrix, Bitmap bmp, int width, int height, boolean fit) {
        Bitmap roiBitmap = null;
        int maxDx = bmp.getWidth() - width;
        int maxDy = bmp.getHeight() - height;
        Matrix m;
        float scale;
        Bitmap bitmap;
        if (fit || maxDx >= 0 && maxDy >= 0) {
            m = null;
            scale = 1.0F;
            float targetAspect = (float)width / height;
            // Example: a 2000x1000 source for a 400x400 target has aspect 2 > 1, so scale = 400 /
            // 1000 = 0.4, giving 800x400; dx = 400, so the crop starts at x = 200.
            if ((float)bmp.getWidth() / bmp.getHeight() > targetAspect) {
                scale = (float)height / bmp.getHeight();
                // Scales from 0.9 to 1.0 inclusive skip the scaled copy; the small overflow that
                // remains is cut from the centre instead.
                if (scale < 0.9F || scale > 1.0F) {
                    matrix.setScale(scale, scale);
                    m = matrix;
                }

                bitmap = m != null ? Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true) : bmp;
                int dx = Math.max(0, bitmap.getWidth() - width);
                int dy = Math.max(0, bitmap.getHeight() - height);
                roiBitmap = Bitmap.createBitmap(bitmap, dx / 2, dy / 2, width, height);
                // Only the intermediate scaled copy is recycled; the caller's bmp is left intact.
                if (bitmap != bmp) {
                    bitmap.recycle();
                }
            } else {
                scale = (float)width / bmp.getWidth();
                if (scale < 0.9F || scale > 1.0F) {
                    matrix.setScale(scale, scale);
                    m = matrix;
                }

                bitmap = m != null ? Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true) : bmp;
                int dx = Math.max(0, bitmap.getWidth() - width);
                int dy = Math.max(0, bitmap.getHeight() - height);
                roiBitmap = Bitmap.createBitmap(bitmap, dx / 2, dy / 2, width, height);
                if (bitmap != bmp) {
                    bitmap.recycle();
                }
            }
        } else {
            roiBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(roiBitmap);
            int sx = Math.max(0, maxDx / 2);
            int sy = Math.max(0, maxDy / 2);
            // Example: a 300x500 bmp for a 400x400 target gives sx = 0 and sy = 50, so the source
            // is (0,50)-(300,450); dx = 50 and dy = 0 place it at (50,0)-(350,400), leaving
            // transparent bars left and right.
            Rect sourceRect = new Rect(sx, sy, sx + Math.min(width, bmp.getWidth()), sy + Math.min(height, bmp.getHeight()));
            int dx = (width - sourceRect.width()) / 2;
            int dy = (height - sourceRect.height()) / 2;
            Rect targetRect = new Rect(dx, dy, width - dx, height - dy);
            canvas.drawBitmap(bmp, sourceRect, targetRect, null);
        }

        return roiBitmap;
    }

    /**
     * A null argument is ignored and any error from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Shows an indeterminate, non-cancelable dialog on the calling thread, then runs the work on a
     * new thread; dismissal is posted back through the given handler.
     */
    public static void runWithProgress(TaskHost host, String title, String message, Runnable runnable, Handler handler) {
        ProgressDialog dialog = ProgressDialog.show(host, title, message, true, false);
        new Thread(new ProgressTask(host, runnable, dialog, handler)).start();
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Maps the Surface rotation constants to degrees; any other value yields 0.
     */
    public static int getDisplayRotation(Activity activity) {
        switch(activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
            default:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
    }

    static class ProgressTask extends TaskHost.TaskCallback implements Runnable {
        final ProgressDialog dialog;
        private final Handler handler;
        private final Runnable task;
        private final Runnable dismissRunnable = new DismissDialogRunnable(this);
        final TaskHost host;

        public ProgressTask(TaskHost host, Runnable task, ProgressDialog dialog, Handler handler) {
            this.host = host;
            this.dialog = dialog;
            this.task = task;
            // Registering here lets the host's pause and start events reach the dialog while the
            // work runs.
            host.addTaskCallback(this);
            this.handler = handler;
        }

        public void run() {
            try {
                this.task.run();
            } finally {
                // Posted in finally so the dialog is dismissed even when the work throws.
                this.handler.post(this.dismissRunnable);
            }

        }

        @Override
        public void onFinished(TaskHost host) {
            // When the host finishes first, dismissal runs at once and the already posted copy is
            // removed so it does not run again.
            this.dismissRunnable.run();
            this.handler.removeCallbacks(this.dismissRunnable);
        }

        @Override
        public void onPaused(TaskHost host) {
            this.dialog.hide();
        }

        @Override
        public void onStarted(TaskHost host) {
            this.dialog.show();
        }
    }
}
