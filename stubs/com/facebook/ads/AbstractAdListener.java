// Stand-in for Facebook Audience Network's AbstractAdListener.
package com.facebook.ads;

public abstract class AbstractAdListener {

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
