// Stand-in for the Google Mobile Ads interstitial, which is not served here. An ad counts as
// loaded when the device has a connected network; show() displays nothing and closes the ad at
// once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd {

    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignored here; the library loads ads for the unit id set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Decided at once by network state, and onAdLoaded is never called; the library loads in the
     * background and then calls it.
     */
    public void loadAd(AdRequest adRequest) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        loaded = network != null && network.isConnected();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The library calls onAdClosed only when the user dismisses the ad.
     */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
