/*
 * Validates Form1 on submit and opens Movie_ticket with the entered values. Name, date of birth
 * and ID number are checked in that order and only the first empty one is reported; a selected
 * photo is then required. The values travel as the extras "name", "dob", "idno", "gen" and "pa",
 * and the interstitial ad is shown if it has loaded.
 */
package fake.aadharcard;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final Form1 activity;

    SubmitClickListener(Form1 activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int checkedId = this.activity.genderGroup.getCheckedRadioButtonId();
        // The gender button is looked up before any check so its text is ready once every field
        // passes.
        RadioButton checkedButton = this.activity.findViewById(checkedId);
        this.activity.selectedGender = checkedButton;
        if(this.activity.nameInput.getText().toString().length() == 0) {
            Toast.makeText(this.activity.getApplicationContext(), "Name is Required..!", Toast.LENGTH_LONG).show();
        } else if(this.activity.dobInput.getText().toString().length() == 0) {
            Toast.makeText(this.activity.getApplicationContext(), "Date of Birth is Required..!", Toast.LENGTH_LONG).show();
        } else if(this.activity.idInput.getText().toString().length() == 0) {
            Toast.makeText(this.activity.getApplicationContext(), "Id Number is Required..!", Toast.LENGTH_LONG).show();
        } else {
            // The values are copied to the activity's fields before the photo check, so they are
            // kept even when no image was chosen.
            this.activity.name = this.activity.nameInput.getText().toString();
            this.activity.dob = this.activity.dobInput.getText().toString();
            this.activity.idNumber = this.activity.idInput.getText().toString();
            this.activity.gender = this.activity.selectedGender.getText().toString();
            if(this.activity.imageSelected) {
                Intent intent = new Intent(this.activity, Movie_ticket.class);
                intent.putExtra("name", this.activity.name);
                intent.putExtra("dob", this.activity.dob);
                intent.putExtra("idno", this.activity.idNumber);
                intent.putExtra("gen", this.activity.gender);
                // "pa" carries the absolute path of photoFile, so the next screen reads the photo
                // from that path.
                intent.putExtra("pa", this.activity.photoFile.getAbsolutePath());
                this.activity.startActivity(intent);
                if(this.activity.interstitialAd.isLoaded()) {
                    this.activity.interstitialAd.show();
                }
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "You have not selected any image", Toast.LENGTH_LONG).show();
            }
        }

    }
}
