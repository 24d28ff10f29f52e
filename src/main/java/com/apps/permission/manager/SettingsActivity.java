/*
 * Builds the settings screen in a single onCreate pass: it starts an ad load on the AdView, then,
 * inside one try block, looks up the labels and rows, applies the Roboto font, shows the installed
 * version name and attaches a click listener object to the share, rate, privacy, license and back
 * views, each listener given this activity. Every step after the ad load shares that try block, so
 * the first failure skips all later steps and is reported as a short toast. The action bar's home
 * item is routed to the normal back action.
 */
package com.apps.permission.manager;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.ui.ShareAppClickListener;
import app.permission.ui.RateAppClickListener;
import app.permission.ui.PrivacyPolicyClickListener;
import app.permission.ui.LicenseClickListener;
import app.permission.ui.SettingsBackClickListener;
import c.e.b.a.a.d_2;

import com.app.permission.manager.devxsystem.R;
import com.google.android.gms.ads.AdView;

public class SettingsActivity extends AppCompatActivity {

    public ImageView backImage;

    public AdView adView;

    /**
     * Public and filled only in onCreate; any field whose lookup comes after a failing step stays
     * null.
     */
    public TextView admobConsentLabel, versionLabel, adFreeLabel, shareAppLabel, rateUsLabel, privacyLabel, licenseLabel, versionText;
    public RelativeLayout admobConsentLayout, shareAppLayout, rateUsLayout, privacyLayout, licenseLayout;
    public View separatorView;
    public Typeface typeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Sits before the try block, so an exception while loading the ad is not caught there and
        // leaves onCreate.
        adView = findViewById(R.id.native_ad_layout);
        d_2 adRequest = new d_2.a().b();
        adView.a(adRequest);

        try {
            // If the font asset cannot be read, the exception jumps to the catch before any view
            // is looked up.
            typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
            versionLabel = findViewById(R.id.setting_lbl_version);
            adFreeLabel = findViewById(R.id.setting_lbl_adfree);
            admobConsentLabel = findViewById(R.id.setting_lbl_admobconsent);
            shareAppLabel = findViewById(R.id.setting_lbl_shareapp);
            rateUsLabel = findViewById(R.id.setting_lbl_rateus);
            privacyLabel = findViewById(R.id.setting_lbl_privacy);
            licenseLabel = findViewById(R.id.setting_lbl_license);
            versionText = findViewById(R.id.setting_txt_version);

            admobConsentLayout = findViewById(R.id.setting_rel_admobconsent);
            shareAppLayout = findViewById(R.id.setting_rel_shareapp);
            rateUsLayout = findViewById(R.id.setting_rel_rateus);
            privacyLayout = findViewById(R.id.setting_rel_privacy);
            licenseLayout = findViewById(R.id.setting_rel_license);

            backImage = findViewById(R.id.img_back);
            separatorView = findViewById(R.id.setting_view_3);

            versionLabel.setTypeface(typeface);
            adFreeLabel.setTypeface(typeface);
            admobConsentLabel.setTypeface(typeface);
            shareAppLabel.setTypeface(typeface);
            rateUsLabel.setTypeface(typeface);
            privacyLabel.setTypeface(typeface);
            licenseLabel.setTypeface(typeface);
            versionText.setTypeface(typeface);
            // Reads this app's own package entry with no extra flags; a NameNotFoundException
            // lands in the catch below and leaves the click listeners unset.
            versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);

            shareAppLayout.setOnClickListener(new ShareAppClickListener(this));
            rateUsLayout.setOnClickListener(new RateAppClickListener(this));
            privacyLayout.setOnClickListener(new PrivacyPolicyClickListener(this));
            licenseLayout.setOnClickListener(new LicenseClickListener(this));
            backImage.setOnClickListener(new SettingsBackClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            // The empty-string concatenation turns the exception into its toString, so the toast
            // shows the exception class and message.
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up in the action bar acts like Back; super still runs afterwards and its result is
        // returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
