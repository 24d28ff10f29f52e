/*
 * Application class that, as the base context is attached, installs MultiDex, initializes the
 * Audience Network ads SDK and registers a test device with AdSettings.
 */
package com.apps.permission.manager;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class FireBaseInitializeApp extends MultiDexApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        AudienceNetworkAds.initialize(base);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

}
