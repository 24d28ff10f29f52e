package com.apps.permission.manager;

import android.content.Context;

import b.p.e;
import b.p.f;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class FireBaseInitializeApp extends f {
    /**
     * attachBaseContext runs before the application's onCreate, so the ad SDK is initialised
     * before any activity requests ads.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e.f(this);
        AudienceNetworkAds.initialize(base);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

}
