/*
 * On click, finishes this screen, opens MainActivity and shows the interstitial ad if loaded;
 * finish only schedules closing, so the later start still runs.
 */
package fake.aadharcard;

import android.content.Intent;
import android.view.View;

class MainButtonListener implements View.OnClickListener {
    final Movie_ticket activity;

    MainButtonListener(Movie_ticket activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        if(this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }

    }
}
