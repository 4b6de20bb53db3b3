/*
 * Runs the crop screen's save action on click and finishes the screen if saving throws any
 * exception.
 */
package fake.aadharcard;

import android.view.View;

class CropRetryListener implements View.OnClickListener {
    final CropingPicture picture;

    CropRetryListener(CropingPicture picture) {
        this.picture = picture;
    }

    public void onClick(View view) {
        try {
            this.picture.onSaveClicked();
        } catch (Exception e) {
            this.picture.finish();
        }
    }
}
