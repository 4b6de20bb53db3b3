/*
 * On a grid tap, shows a dialog of three actions whose order matches ActionDialogListener's
 * indexes 0, 1 and 2, and passes on the tapped position.
 */
package fake.aadharcard;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final Facke_gallery activity;

    ItemClickListener(Facke_gallery activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] actions = new String[]{"VIEW IMAGE", "SHARE IMAGE", "DELETE"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Choose Action..! ");
        ActionDialogListener listener = new ActionDialogListener(this, position);
        builder.setItems(actions, listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
