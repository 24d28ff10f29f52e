/*
 * Creates one shared manager lazily and loads a Facebook interstitial ad into a static field,
 * using the ad unit id from string resources and attaching InterstitialAdListener to log results.
 */
package app.permission.ui;

import android.content.Context;

import com.app.permission.manager.devxsystem.R;
import com.facebook.ads.InterstitialAd;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public static InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
    }

    /**
     * The first call creates the instance; later calls return it and ignore their context, and the
     * constructor stores nothing.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    public void loadInterstitialAd(Context context) {
        // Each call replaces the static interstitialAd with a new instance, so only the latest
        // load stays referenced.
        interstitialAd=new InterstitialAd(context,context.getResources().getString(R.string.facebook_interstial));
        InterstitialAdListener adListener = new InterstitialAdListener(this);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();
    }

}
