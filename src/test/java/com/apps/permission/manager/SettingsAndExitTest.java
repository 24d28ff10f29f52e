/*
 * Covers the settings screen, the privacy policy page, the exit confirmation and the ad paths.
 * Settings actions are checked through the intents they start, read from Robolectric's shadow, and
 * through the dialog ShadowDialog reports as the latest. The ad checks depend on network state and
 * on the recorded installer package; goOffline clears the active network. Ad loads answer no fill
 * and the native ad containers stay empty, so log lines read through messages are the only trace
 * of each load.
 */
package com.apps.permission.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.permission.manager.devxsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import rb.exit.nativelibrary.Exit_ListActivity;

public class SettingsAndExitTest extends AppTest {

    /**
     * This app's package name. The expected share link, the rate URIs and the installer record are
     * all built from it.
     */
    private static final String PACKAGE = "com.app.permission.manager.devxsystem";

    /**
     * Each settings test reaches settings through the dashboard's gear icon, so settings opens on
     * top of a running HomeActivity.
     */
    private static SettingsActivity openSettings() {
        return open(AppHost.openDashboard(), R.id.setting_img);
    }

    @Test
    public void settingsShowsThisAppsVersionInTheAppFont() {
        SettingsActivity settings = openSettings();
        // Opening settings must show no toast. The version label must show the app's own version
        // and use the activity's typeface field, which must be set.
        assertNull(ShadowToast.getLatestToast());
        TextView version = settings.findViewById(R.id.setting_txt_version);
        assertEquals("1.0", version.getText().toString());
        assertNotNull(settings.typeface);
        assertEquals(settings.typeface, version.getTypeface());

        settings.findViewById(R.id.img_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.setting_rel_shareapp).performClick();

        // Share wraps a plain-text intent in a chooser; the inner intent is read from EXTRA_INTENT
        // and carries the https store link.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.setting_rel_rateus).performClick();
        // Robolectric resolves any intent by default here, so the market URI is started directly.
        assertEquals("market://details?id=" + PACKAGE, shadowOf(settings).getNextStartedActivity().getDataString());

        // a phone with a browser and no store
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that nothing handles throws. Only the
        // browser is registered for http, so the market intent fails and the code falls back to
        // the http store page.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(browser, web);
        settings.findViewById(R.id.setting_rel_rateus).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE, shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyPolicyLoadsThePageWithALoadingDialog() {
        // The page URL is already loaded on creation, before any client callback runs.
        Activity policy = open(openSettings(), R.id.setting_rel_privacy);
        WebView page = policy.findViewById(R.id.webView);
        assertEquals("https://privacy-policy.example/home", shadowOf(page).getLastLoadedUrl());

        // The WebViewClient callbacks are driven by hand. Each onPageStarted shows a loading
        // dialog, and the single onPageFinished must close both of them.
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, "https://privacy-policy.example/home", null);
        Dialog redirected = ShadowDialog.getLatestDialog();
        // a redirect starts the next page before the first one finishes
        client.onPageStarted(page, "https://privacy-policy.example/home/", null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Fetching Privacy & Policy", ((TextView) loading.findViewById(R.id.dialog_loading_txt_message)).getText().toString());
        client.onPageFinished(page, "https://privacy-policy.example/home/");
        assertFalse(loading.isShowing());
        assertFalse(redirected.isShowing());

        policy.onBackPressed();
        assertTrue(policy.isFinishing());

        // leaving while a page loads closes its dialog
        ActivityController<eu_consent_PrivacyPolicyActivity> left = Robolectric.buildActivity(eu_consent_PrivacyPolicyActivity.class).setup();
        WebView leftPage = left.get().findViewById(R.id.webView);
        shadowOf(leftPage).getWebViewClient().onPageStarted(leftPage, "https://privacy-policy.example/home", null);
        // This sequence sends no onPageFinished, so only the pause, stop and destroy teardown can
        // dismiss the dialog left showing.
        left.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void licenseShowsTheNoticesUntilOk() {
        openSettings().findViewById(R.id.setting_rel_license).performClick();
        Dialog licenses = ShadowDialog.getLatestDialog();
        // The license dialog reuses the confirm dialog's message view. Finding one notice text
        // there shows the notices were loaded into it.
        assertTrue(((TextView) licenses.findViewById(R.id.dialog_conform_txt_message)).getText().toString().contains("Apache License 2.0"));
        assertOkOnlyDialogClosesOnOk();
    }

    @Test
    public void backOnTheDashboardAsksNoReturnsYesLeaves() {
        HomeActivity home = AppHost.openDashboard();
        // Back on the dashboard starts Exit_ListActivity instead of finishing. No finishes only
        // that screen and leaves the dashboard running, so back can ask again.
        home.onBackPressed();
        Exit_ListActivity no = AppHost.startNext(home);
        no.findViewById(R.id.app_exit_btn_no).performClick();
        assertTrue(no.isFinishing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Exit_ListActivity yes = AppHost.startNext(home);
        // Yes finishes the exit screen itself.
        yes.findViewById(R.id.app_exit_btn_yes).performClick();
        assertTrue(yes.isFinishing());
    }

    @Test
    public void exitAdBlockShowsOnlyOnlineAndWhenInstalledFromTheStore() {
        HomeActivity home = AppHost.openDashboard();
        home.onBackPressed();
        // With no installer recorded, the ad block stays hidden even though the device is online.
        assertEquals(View.GONE, AppHost.startNext(home).findViewById(R.id.ad_layout).getVisibility());

        // Recording the Play Store package as installer makes the ad block visible. The native ad
        // container still stays empty, and exactly one "Unified Native:" log line records the
        // failed load.
        home.getPackageManager().setInstallerPackageName(PACKAGE, "com.android.vending");
        home.onBackPressed();
        Activity fromStore = AppHost.startNext(home);
        assertEquals(View.VISIBLE, fromStore.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(0, ((ViewGroup) fromStore.findViewById(R.id.native_ad_layout)).getChildCount());
        assertEquals(1, messages("Unified Native:").size());

        // Offline, the block hides again even for a store install, so the block needs both the
        // network and the store installer.
        goOffline();
        home.onBackPressed();
        assertEquals(View.GONE, AppHost.startNext(home).findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void adsAnswerNoFillThroughTheCodesOwnFailureCallbacks() {
        HomeActivity home = AppHost.openDashboard();
        // While online, the placeholder stays hidden, and the native container stays empty after
        // the failed load.
        assertEquals(View.GONE, home.findViewById(R.id.placeholder).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_layout)).getChildCount());
        // the splash and the dashboard each ask for a native ad and two interstitials in all
        assertEquals(2, messages("NativeAdsHelper").size());
        // Error code 3 is the Mobile Ads no-fill code. Interstitial failures are logged separately
        // under the LoadAds tag.
        assertEquals("Failed to load native ad: 3", messages("NativeAdsHelper").get(0));
        assertTrue(messages("LoadAds").contains("onError: error:No fill"));
    }

    @Test
    public void dashboardShowsThePlaceholderOffline() {
        // goOffline must run before the dashboard opens, so that its network check already sees no
        // connection.
        goOffline();
        HomeActivity home = AppHost.openDashboard();
        assertEquals(View.VISIBLE, home.findViewById(R.id.placeholder).getVisibility());
    }

    /**
     * A null active NetworkInfo is how the shadow ConnectivityManager reports no connection to
     * code that calls getActiveNetworkInfo.
     */
    private static void goOffline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
    }

    /**
     * Returns the messages logged under one tag, in log order. ShadowLog keeps every line written
     * during the test, so the counts cover every screen opened so far.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
