/*
 * Opens the gallery screen on click, then shows the activity's interstitial ad if one has loaded.
 */
package fake.aadharcard;

import android.content.Intent;
import android.view.View;

class GalleryButtonListener implements View.OnClickListener {
    final Movie_ticket activity;

    GalleryButtonListener(Movie_ticket activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Facke_gallery.class);
        this.activity.startActivity(intent);
        if(this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }

    }
}
