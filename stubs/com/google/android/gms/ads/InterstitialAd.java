/*
 * Stand-in for the ads SDK's interstitial ad, which is a service this host does not have.
 * It holds only the members that the app calls; no ad ever loads, so isLoaded() answers false
 * and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd() {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
