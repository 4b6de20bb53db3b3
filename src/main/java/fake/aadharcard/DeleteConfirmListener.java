/*
 * Completes a gallery deletion: removes the path from the list, deletes the file, refreshes the
 * adapter, removes the media entry through FileShareHelper, switches between the grid and the
 * empty view, shows a toast and closes the dialog.
 */
package fake.aadharcard;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements View.OnClickListener {
    final ActionDialogListener parent;
    final Dialog dialog;

    DeleteConfirmListener(ActionDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String path = parent.parent.activity.imagePaths.get(parent.position);
        // Removal is by value, so if the same path appears twice only its first occurrence is
        // removed.
        parent.parent.activity.imagePaths.remove(path);
        parent.parent.activity.deletedFile = new File(path);
        parent.parent.activity.deletedFile.delete();
        parent.parent.activity.adapter.notifyDataSetChanged();
        FileShareHelper.removeFromGallery(parent.parent.activity.context, parent.parent.activity.deletedFile, "image/*");
        // The grid stays visible only while paths remain; otherwise the empty view takes its
        // place.
        if(parent.parent.activity.imagePaths != null && !parent.parent.activity.imagePaths.isEmpty()) {
            parent.parent.activity.imageGrid.setVisibility(View.VISIBLE);
            parent.parent.activity.emptyView.setVisibility(View.GONE);
        } else {
            parent.parent.activity.imageGrid.setVisibility(View.GONE);
            parent.parent.activity.emptyView.setVisibility(View.VISIBLE);
        }

        Toast.makeText(parent.parent.activity.getApplicationContext(), "Image is delete", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
