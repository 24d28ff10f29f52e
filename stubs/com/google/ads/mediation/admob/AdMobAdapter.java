// Stand-in for the Google Mobile Ads SDK's AdMobAdapter; the code names only its class.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
