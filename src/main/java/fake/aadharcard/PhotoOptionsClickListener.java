/*
 * Shows the photo source dialog on click; its order must match PhotoOptionsDialogListener's
 * indexes: 0 camera, 1 gallery, and 2, which does nothing.
 */
package fake.aadharcard;

import android.app.AlertDialog;
import android.view.View;

class PhotoOptionsClickListener implements View.OnClickListener {
    final Form1 activity;

    PhotoOptionsClickListener(Form1 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String[] options = new String[]{"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Add Profile Photo..! ");
        PhotoOptionsDialogListener listener = new PhotoOptionsDialogListener(this);
        builder.setItems(options, listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
