/*
 * Cancels the crop screen on click by setting RESULT_CANCELED and finishing it.
 */
package fake.aadharcard;

import android.app.Activity;
import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final CropingPicture picture;

    CancelButtonListener(CropingPicture picture) {
        this.picture = picture;
    }

    public void onClick(View view) {
        // Reported to the caller before finishing.
        this.picture.setResult(Activity.RESULT_CANCELED);
        this.picture.finish();
    }
}
