/*
 * Shows the same three-option photo dialog as PhotoOptionsClickListener but hands the choice to
 * ProfilePhotoDialogListener, whose cases follow the item order.
 */
package fake.aadharcard;

import android.app.AlertDialog;
import android.view.View;

class ProfilePhotoClickListener implements View.OnClickListener {

	final Form1 activity;

   ProfilePhotoClickListener(Form1 activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {

		final CharSequence[] items = { "Take Photo", "Choose from Gallery", "Cancel" };

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Add Profile Photo..! ");

		ProfilePhotoDialogListener listener = new ProfilePhotoDialogListener(this);

		builder.setItems(items,listener);
		AlertDialog dialog = builder.create();

		dialog.show();

	}
	

}
