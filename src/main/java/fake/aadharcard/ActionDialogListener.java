/*
 * Handles the choice made in the per-image action list of the gallery screen. Index 0 opens the
 * image at the captured position through a viewer chooser, 1 shares it through a share chooser,
 * and 2 opens a confirmation dialog whose two buttons get DeleteConfirmListener and
 * DismissListener. Each case reads the image path from the gallery activity's imagePaths list by
 * the position stored at construction.
 */
package fake.aadharcard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

class ActionDialogListener implements DialogInterface.OnClickListener {
    final ItemClickListener parent;
    final int position;

    ActionDialogListener(ItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        Dialog dialog;
        switch (which) {
            case 0:
                Uri viewUri = Uri.parse("file://" + parent.activity.imagePaths.get(position));
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setDataAndType(viewUri, "image/*");
                parent.activity.startActivity(Intent.createChooser(viewIntent, "View Image"));
                return;
            case 1:
                Uri shareUri = Uri.parse("file://" + parent.activity.imagePaths.get(position));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                parent.activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                return;
            case 2:
                dialog = new Dialog(parent.activity.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.deletepopup);
                // The buttons are stored on the gallery activity's fields before their listeners
                // are attached; both listeners get this object so they can reach the position and
                // the activity.
                parent.activity.deleteButton = dialog.findViewById(R.id.button1);
                parent.activity.cancelButton = dialog.findViewById(R.id.button2);
                parent.activity.deleteButton.setOnClickListener(new DeleteConfirmListener(this, dialog));
                parent.activity.cancelButton.setOnClickListener(new DismissListener(this, dialog));
                dialog.show();
                return;
            default:
                return;
        }
    }
}
