/*
 * Applies FaceDetectTask's results on the crop screen's handler: one highlight per detected face,
 * or a single centred region when none were found, then a redraw. A lone highlight becomes the
 * focused crop highlight, and more than one face also sets multipleFaces and shows a hint toast.
 */
package fake.aadharcard;

import android.widget.Toast;

class FaceDetectFinishRunnable implements Runnable {
    final FaceDetectTask task;

    FaceDetectFinishRunnable(FaceDetectTask task) {
        this.task = task;
    }

    public void run() {
        this.task.picture.multipleFaces = this.task.faceCount > 1;
        if(this.task.faceCount > 0) {
            for(int i = 0; i < this.task.faceCount; ++i) {
                this.task.addFaceRegion(this.task.faces[i]);
            }
        } else {
            this.task.addCenterRegion();
        }

        this.task.picture.imageView.invalidate();
        // With several highlights none is focused here, so the user has to pick one.
        if(this.task.picture.imageView.highlights.size() == 1) {
            this.task.picture.cropHighlight = this.task.picture.imageView.highlights.get(0);
            this.task.picture.cropHighlight.setFocused(true);
        }

        if(this.task.faceCount > 1) {
            Toast.makeText(this.task.picture, "Multi face crop help", Toast.LENGTH_SHORT).show();
        }

    }
}
