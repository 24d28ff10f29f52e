/*
 * Shows permission categories as cards, each wired to its own click listener that receives this
 * activity, plus a back button and a banner ad area. onCreate looks up every view and starts
 * loading a banner and an interstitial before any card can be tapped. openPermissionDetails shows
 * a loader for two seconds. It then either shows a loaded interstitial and navigates once that ad
 * is dismissed, or requests a new one and navigates at once. The options home item and that flow
 * both open Perticular_permission_App_Activity without a transition animation.
 */
package com.apps.permission.manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.permission.ui.AccountsClickListener;
import app.permission.ui.BackPressClickListener;
import app.permission.ui.CalendarClickListener;
import app.permission.ui.CameraClickListener;
import app.permission.ui.ContactsClickListener;
import app.permission.ui.InterstitialAdManager;
import app.permission.ui.LocationClickListener;
import app.permission.ui.MicrophoneClickListener;
import app.permission.ui.NativeAdManager;
import app.permission.ui.PhoneClickListener;
import app.permission.ui.SensorsClickListener;
import app.permission.ui.SmsClickListener;
import app.permission.ui.StorageClickListener;

import com.app.permission.manager.devxsystem.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.wang.avi.AVLoadingIndicatorView;

public class AllPermissionListActivity extends AppCompatActivity {
    /**
     * Visible only during the two-second wait in openPermissionDetails.
     */
    public AVLoadingIndicatorView loadingIndicator;
    public CardView accountCard;
    public CardView calendarCard;
    public CardView cameraCard;
    public CardView contactCard;
    public CardView locationCard;
    public CardView microphoneCard;
    public CardView phoneCard;
    public CardView sensorsCard;
    public CardView smsCard;
    public CardView storageCard;
    public RelativeLayout backButton;
    /**
     * Passed to NativeAdManager to hold the banner.
     */
    public FrameLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions_list);
        backButton = findViewById(R.id.rel_back);
        backButton.setOnClickListener(new BackPressClickListener(this));
        calendarCard = findViewById(R.id.menu_calender_card_view);
        cameraCard = findViewById(R.id.menu_camera_card_view);
        contactCard = findViewById(R.id.menu_contact_card_view);
        accountCard = findViewById(R.id.menu_account_card_view);
        locationCard = findViewById(R.id.menu_location_card_view);
        microphoneCard = findViewById(R.id.menu_microphone_card_view);
        phoneCard = findViewById(R.id.menu_phone_card_view);
        smsCard = findViewById(R.id.menu_sms_card_view);
        sensorsCard = findViewById(R.id.menu_sensors_card_view);
        storageCard = findViewById(R.id.menu_storage_card_view);
        loadingIndicator = findViewById(R.id.apps_av_loading);
        adLayout = findViewById(R.id.ad_layout);
        NativeAdManager.getInstance(this).loadBannerAd(this, adLayout);
        // Loading the interstitial this early gives it time to arrive before openPermissionDetails
        // checks isAdLoaded.
        InterstitialAdManager.getInstance(this).loadInterstitialAd(this);
        calendarCard.setOnClickListener(new CalendarClickListener(this));
        cameraCard.setOnClickListener(new CameraClickListener(this));
        contactCard.setOnClickListener(new ContactsClickListener(this));
        accountCard.setOnClickListener(new AccountsClickListener(this));
        locationCard.setOnClickListener(new LocationClickListener(this));
        microphoneCard.setOnClickListener(new MicrophoneClickListener(this));
        phoneCard.setOnClickListener(new PhoneClickListener(this));
        smsCard.setOnClickListener(new SmsClickListener(this));
        sensorsCard.setOnClickListener(new SensorsClickListener(this));
        storageCard.setOnClickListener(new StorageClickListener(this));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the action-bar up button; the event still goes to super afterwards, so the
        // default handling also runs.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, Perticular_permission_App_Activity.class));
            // Zero resource ids turn off both the enter and exit animations.
            overridePendingTransition(0, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows the loader briefly, then an interstitial if one is ready, before opening the details screen
    public void openPermissionDetails() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the main thread; the Runnable runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                loadingIndicator.setVisibility(View.GONE);
                // interstitialAd is a static field on InterstitialAdManager, shared by every
                // caller that loads or shows it.
                if (InterstitialAdManager.interstitialAd.isAdLoaded()) {
                    InterstitialAdManager.interstitialAd.show();
                    InterstitialAdManager.interstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            // On this path, navigation waits until the user dismisses the ad.
                            startActivity(new Intent(AllPermissionListActivity.this, Perticular_permission_App_Activity.class));
                            overridePendingTransition(0, 0);
                        }
                    });
                } else {
                    // No ad is ready, so a new one is requested for a later tap and the user is
                    // not made to wait.
                    InterstitialAdManager.getInstance(AllPermissionListActivity.this).loadInterstitialAd(AllPermissionListActivity.this);
                    startActivity(new Intent(AllPermissionListActivity.this, Perticular_permission_App_Activity.class));
                    overridePendingTransition(0, 0);
                }
            }
        }, 2000);
    }
}
