/*
 * Logs events for a Facebook interstitial ad under the "LoadAds" tag: load errors with the SDK's
 * error message, and successful loads.
 */
package app.permission.ui;

import android.util.Log;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class InterstitialAdListener extends AbstractAdListener {

    public InterstitialAdListener(InterstitialAdManager interstitialAdManager) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The base handler runs first, then the error text from adError is logged.
        super.onError(ad, adError);
        Log.i("LoadAds", "onError: error:" + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This only logs; nothing in this listener shows the ad.
        Log.i("LoadAds", "onAdLoaded: ");
    }

}
