/*
 * Starts the camera with request code 2 or the gallery picker with request code 1 for Form1;
 * Cancel and any other index fall through the switch with no action.
 */
package fake.aadharcard;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

class ProfilePhotoDialogListener implements DialogInterface.OnClickListener {

	final ProfilePhotoClickListener parent;

   ProfilePhotoDialogListener(ProfilePhotoClickListener parent) {
		this.parent = parent;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent ;
		switch (which) {

		case 0:

			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			try {
				// Output goes to photoFile when external storage is mounted, otherwise to
				// InternalImageProvider's content URI.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,Environment.MEDIA_MOUNTED.equals(Environment
								.getExternalStorageState()) ? Uri.fromFile(parent.activity.photoFile)
								: InternalImageProvider.CONTENT_URI);
				intent.putExtra("return-data", true);

				parent.activity.startActivityForResult(intent, 2);
			} catch (final ActivityNotFoundException e) {
				Log.d("MainActivity", "cannot take picture", e);
			}
			

			break;
			

		case 1:

			intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			parent.activity.startActivityForResult(intent, 1);
			break;
		}
		
	}
}
