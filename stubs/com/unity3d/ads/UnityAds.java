// Stand-in for the Unity Ads SDK, which is not served here. It is ready once initialized while the
// device has a connected network; show() plays no video and reports it completed at once.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static Context context;
    private static IUnityAdsListener listener;

    /**
     * Always true here; the real SDK checks the device.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * gameId is ignored and nothing is fetched; the real SDK downloads ads for that game.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        context = activity.getApplicationContext();
        listener = adsListener;
    }

    public static boolean isInitialized() {
        return listener != null;
    }

    public static boolean isReady() {
        if (!isInitialized()) {
            return false;
        }
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Ignores isReady and needs initialize first; the real SDK reports the finish only after the
     * video ends.
     */
    public static void show(Activity activity) {
        listener.onUnityAdsStart("rewardedVideo");
        listener.onUnityAdsFinish("rewardedVideo", FinishState.COMPLETED);
    }
}
