/*
 * Closes the delete confirmation dialog without changing the list or any file; the stored parent
 * is not read.
 */
package fake.aadharcard;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
    final ActionDialogListener parent;
    final Dialog dialog;

    DismissListener(ActionDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
