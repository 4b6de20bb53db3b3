package fake.aadharcard;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final CropingPicture picture;

    CancelButtonListener(CropingPicture picture) {
        this.picture = picture;
    }

    public void onClick(View view) {
        // 0 is Activity.RESULT_CANCELED, reported to the caller before finishing.
        this.picture.setResult(0);
        this.picture.finish();
    }
}
