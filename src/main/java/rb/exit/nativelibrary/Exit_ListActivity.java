/*
 * Shows a full-screen exit confirmation in which Yes sends the task to the background and
 * finishes, while No only finishes. onCreate inflates the layout and wires both buttons. Each time
 * the activity resumes, onResume checks connectivity and the installer package, and only when both
 * pass does showAd reveal the ad block and call loadAd. loadAd builds a loader through a chain of
 * setup calls, attaching an arrival listener, video options and a failure listener before
 * requesting an ad. When an ad arrives it is inflated into a fresh view, filled by
 * populateNativeAd and swapped into the native_ad_layout frame; otherwise the ad block stays
 * hidden.
 */
package rb.exit.nativelibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.e.b.a.a.b_2;
import c.e.b.a.a.c_2;
import c.e.b.a.a.d_2;
import c.e.b.a.a.o;
import c.e.b.a.a.p;
import c.e.b.a.a.r.j;
import c.e.b.a.e.a.bi2;
import c.e.b.a.e.a.c2;
import c.e.b.a.e.a.hh2;
import c.e.b.a.e.a.l2;
import c.e.b.a.e.a.m4;
import c.e.b.a.e.a.ph2;
import c.e.b.a.e.a.sa;
import c.e.b.a.e.a.tg2;
import c.e.b.a.e.a.th2;
import c.e.b.a.e.a.x4;

import com.app.permission.manager.devxsystem.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.exit.ads.CancelClickListener;
import app.exit.ads.ExitClickListener;
import app.exit.ads.VideoEndCallback;
import app.permission.ui.PermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presents the exit confirmation screen with Yes and No buttons, along with a native ad.
 */
public class Exit_ListActivity extends Activity {

    /**
     * Ad block container, looked up again by onResume and showAd each time it is shown or hidden.
     */
    public RelativeLayout adLayout;

    /**
     * Set in onCreate; the Yes button gets an ExitClickListener and the No button a
     * CancelClickListener.
     */
    public RelativeLayout yesButton;

    public RelativeLayout noButton;

    public TextView yesLabel;

    public TextView noLabel;

    /**
     * Request built by the latest loadAd call, replaced on every call.
     */
    public d_2 adRequest;

    /**
     * Binds one loaded ad to an inflated view by registering each child view as an asset slot,
     * filling each slot from the ad's getters and handing the ad to the view last.
     */
    public static void populateNativeAd(Exit_ListActivity activity, j nativeAd, UnifiedNativeAdView adView) {
        o videoController = nativeAd.h();

        // Start the ad video muted
        synchronized (videoController.a) {
            // When b_4 is null the call is skipped, and a RemoteException is only logged, so
            // population carries on either way.
            if (videoController.b_4 != null) {
                try {
                    videoController.b_4.p4(true);
                } catch (RemoteException e) {
                    c.e.b.a.b.l.d_2.E1("Unable to call mute on video controller.", e);
                }
            }
        }

        videoController.a(new VideoEndCallback(activity));
        // A missing id in exit_native_ad_unified would return null and throw at the first
        // setVisibility. The casts below also require TextView, Button, ImageView, RatingBar and
        // MediaView types in that layout.
        View adHeadline = adView.findViewById(R.id.ad_headline);
        View adBodyText = adView.findViewById(R.id.ad_body);
        View adStars = adView.findViewById(R.id.ad_stars);
        View adPriceText = adView.findViewById(R.id.ad_price);
        View adStoreText = adView.findViewById(R.id.ad_store);
        View adAdvertiserText = adView.findViewById(R.id.ad_advertiser);
        View adMediaView = adView.findViewById(R.id.ad_media);
        View adImage = adView.findViewById(R.id.ad_app_icon);
        View callToActionButton = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(adImage);
        adView.setHeadlineView(adHeadline);
        adView.setBodyView(adBodyText);
        adView.setStarRatingView(adStars);
        adView.setPriceView(adPriceText);
        adView.setStoreView(adStoreText);
        adView.setAdvertiserView(adAdvertiserText);
        adView.setCallToActionView(callToActionButton);
        adView.setMediaView((MediaView) adMediaView);

        // Headline, body and call-to-action use GONE on null, so they take no layout space.
        if (nativeAd.d() == null) {
            adHeadline.setVisibility(View.GONE);
        } else {
            ((TextView) adHeadline).setText(nativeAd.d());
            adHeadline.setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adBodyText.setVisibility(View.GONE);
        } else {
            ((TextView) adBodyText).setText(nativeAd.b());
            adBodyText.setVisibility(View.VISIBLE);
        }

        if (nativeAd.c() == null) {
            callToActionButton.setVisibility(View.GONE);
        } else {
            ((Button) callToActionButton).setText(nativeAd.c());
            callToActionButton.setVisibility(View.VISIBLE);

        }

        // Reading c_4 requires the ad to be an m4, and any other j throws ClassCastException; the
        // drawable comes from the icon's field b.
        l2 icon = ((m4) nativeAd).c_4;
        if (icon == null) {
            adImage.setVisibility(View.GONE);
        } else {
            ((ImageView) adImage).setImageDrawable(icon.b);
            adImage.setVisibility(View.VISIBLE);
        }

        // Price, store, stars and advertiser use INVISIBLE on null instead, so they keep their
        // space.
        if (nativeAd.e() == null) {
            adPriceText.setVisibility(View.INVISIBLE);
        } else {
            adPriceText.setVisibility(View.VISIBLE);
            ((TextView) adPriceText).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adStoreText.setVisibility(View.INVISIBLE);
        } else {
            adStoreText.setVisibility(View.VISIBLE);
            ((TextView) adStoreText).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adStars.setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adStars).setRating(nativeAd.f().floatValue());
            adStars.setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adAdvertiserText.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adAdvertiserText).setText(nativeAd.a());
            adAdvertiserText.setVisibility(View.VISIBLE);
        }

        // These lines override the visibility chosen above whatever the ad holds. Body, stars and
        // advertiser are always shown, even if their getter returned null and they kept the
        // layout's own content, while store and price are always removed.
        adBodyText.setVisibility(View.VISIBLE);
        adStars.setVisibility(View.VISIBLE);
        adAdvertiserText.setVisibility(View.VISIBLE);
        adStoreText.setVisibility(View.GONE);
        adPriceText.setVisibility(View.GONE);

        // Called only after every slot view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Loads a native ad into the ad block
     * @param adFree        true to request non-personalized ads
     * @param adUnitId      ad unit Id
     */
    public final void loadAd(boolean adFree, String adUnitId) {
        PermissionHelper.checkNotNull(this, "context cannot be null");
        // The static th2.j.b is passed to ph2 with this activity, the unit id and a new sa, and
        // b(this, false) yields the handle that every following setup call uses.
        hh2 adManager = th2.j.b;

        sa listenerHolder = new sa();
        bi2 nativeAdsHandle = (bi2) new ph2(adManager, this, adUnitId,
                listenerHolder).b(this, false);

        // Inflates a new view with no parent for each arriving ad, then clears the frame before
        // adding it, so a later ad replaces the earlier one rather than stacking.
        j.a adLoadedListener = new j.a() {
            @Override
            public void a(j nativeAd) {
                FrameLayout frameLayout =
                        findViewById(R.id.native_ad_layout);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.exit_native_ad_unified, null);
                populateNativeAd(Exit_ListActivity.this, nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        };

        // Each setup call can throw RemoteException, which is only logged, so loading goes on
        // without that piece.
        try {
            nativeAdsHandle.F6(
                    new x4(adLoadedListener));
        } catch (RemoteException e) {
            c.e.b.a.b.l.d_2.I1("Failed to add google native ad listener", e);
        }

        // Video options with the video started muted
        p.a videoOptionBuilder = new p.a();
        videoOptionBuilder.a = true;
        // The built p goes into field e of the options builder, and adOptions.a() produces the
        // options that c2 wraps for o1.
        p videoOption = new p(videoOptionBuilder, null);
        c.e.b.a.a.r.c_2.a adOptions = new c.e.b.a.a.r.c_2.a();
        adOptions.e = videoOption;
        try {
            nativeAdsHandle.o1(new c2(adOptions.a()));
        } catch (RemoteException e) {
            c.e.b.a.b.l.d_2.I1("Failed to specify native ad options", e);
        }


        // Assign native ad listener and build the adLoader.
        b_2 adListener = new b_2() {
            // Only logs and ignores errorCode; the ad block keeps the visibility that showAd gave
            // it.
            @Override
            public void c(int errorCode) {
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        };

        try {
            nativeAdsHandle.y2(
                    new tg2(adListener));
        } catch (RemoteException e) {
            c.e.b.a.b.l.d_2.I1("Failed to set AdListener.", e);
        }

        c_2 adLoader = null;
        // All listeners and options are attached before Q3() is called. If it throws, adLoader is
        // left null when the request is sent below.
        try {
            adLoader = new c_2(this, nativeAdsHandle.Q3());
        } catch (RemoteException e) {
            c.e.b.a.b.l.d_2.E1("Failed to build AdLoader.", e);
        }

        Bundle extras;

        // With adFree true, extras carrying "npa" set to "1" are attached for AdMobAdapter;
        // otherwise a request with no extras is built. showAd always passes false.
        if (adFree) {
            d_2.a adBuilder;
            adBuilder = new d_2.a();
            extras = new Bundle();
            extras.putString("npa", "1");
            adBuilder.a(AdMobAdapter.class, extras);

            adRequest = adBuilder.b();
            adLoader.a(adRequest);
        } else {
            adRequest = new d_2.a().b();
            adLoader.a(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // After the superclass handles Back, the task is sent to the background with the same
        // slide as ExitClickListener, so Back acts like Yes rather than No.
        super.onBackPressed();

        this.moveTaskToBack(true);
        this.finish();
        this.overridePendingTransition(R.anim.exit_slide_in_left, R.anim.exit_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            this.setContentView(R.layout.exit_layout);

            // The same asset name is held in AppFonts.fontFileName.
            Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

            // Set references to the Yes and No buttons, plus their labels
            yesButton = findViewById(R.id.app_exit_btn_yes);
            noButton = findViewById(R.id.app_exit_btn_no);
            yesLabel = findViewById(R.id.app_exit_lbl_yes);
            noLabel = findViewById(R.id.app_exit_lbl_no);

            // Setup listeners on Yes and No buttons
            yesButton.setOnClickListener(new ExitClickListener(this));
            noButton.setOnClickListener(new CancelClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check network connectivity
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network. The null check comes
        // first and short-circuits the re-queries that follow.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting() && cm.
                getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();

        // Set flag if we have connectivity or not
        c.e.b.a.b.l.d_2.h = isConnected;

        // Check if app was installed from play store
        if (isConnected
                && Exit_ListActivity.
                isInstalledFromPlayStore(this.getApplicationContext())) {
            showAd();        // Attempt ad if we are allowed
        } else {            // No connectivity or not installed from the store, stay ad free
            // Hides the block on every resume that fails either check, even if an earlier resume
            // had shown it.
            adLayout = findViewById(R.id.ad_layout);
            adLayout.setVisibility(View.GONE);    // Hide ad block
        }
    }

    /**
     * Returns true only when the recorded installer is one of the two listed packages; a null
     * installer, meaning no installer was recorded, returns false.
     */
    public static boolean isInstalledFromPlayStore(Context context) {
        List<String> validInstallers = new ArrayList<>(
                Arrays.asList("com.android.vending", "com.google.android.feedback"));

        final String installer = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());

        return installer != null && validInstallers.contains(installer);
    }

    /**
     * Shows the ad block and attempts to load an ad into it.
     */
    public final void showAd() {
        try {
            adLayout = findViewById(R.id.ad_layout);
            // The block is made visible before loading starts, so it stays visible even if loading
            // fails. An exception from the lookup or from loadAd is printed, not rethrown.
            adLayout.setVisibility(View.VISIBLE);

            // Passes adFree false, so loadAd always takes its no-extras branch, and the unit id
            // comes from this literal rather than from AppState.adUnitId.
            loadAd(false, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
