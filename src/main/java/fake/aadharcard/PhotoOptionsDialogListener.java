/*
 * Starts the camera with request code 2 or the gallery picker with request code 1 for Form1, whose
 * result handling receives the output under those codes. Index 2 and any other index do nothing,
 * and the dialog simply closes.
 */
package fake.aadharcard;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

class PhotoOptionsDialogListener implements DialogInterface.OnClickListener {
    final PhotoOptionsClickListener parent;

    PhotoOptionsDialogListener(PhotoOptionsClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent;
        switch(which) {
            case 0:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                try {
                    String storageState = Environment.getExternalStorageState();
                    Uri outputUri;
                    // The camera writes to Form1's photoFile when external storage is mounted, and
                    // otherwise to InternalImageProvider's content URI.
                    if(Environment.MEDIA_MOUNTED.equals(storageState)) {
                        outputUri = Uri.fromFile(this.parent.activity.photoFile);
                    } else {
                        outputUri = InternalImageProvider.CONTENT_URI;
                    }

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                    intent.putExtra("return-data", true);
                    this.parent.activity.startActivityForResult(intent, 2);
                } catch (ActivityNotFoundException e) {
                    Log.d("MainActivity", "cannot take picture", e);
                }

                return;
            case 1:
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                this.parent.activity.startActivityForResult(intent, 1);
            // Case 1 falls through to this return, which only ends the method.
            default:
                return;
        }
    }
}
