/*
 * Loads Google Mobile Ads banner and native ads into FrameLayouts supplied by the caller, through
 * a lazily created shared instance whose stored Context is used to read ad unit ids. loadBannerAd
 * adds an AdView to the container and sizes it to the full screen width in dp before handing it
 * the request. loadNativeAd and loadDarkNativeAd build the same loader chain and differ only in
 * the layout inflated when an ad arrives; each fills that view with populateNativeAdView and makes
 * it the container's only child. Wiring failures are logged, not thrown, except a null ad client.
 */
package app.permission.ui;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.b.a.e.a.bi2;
import c.e.b.a.e.a.hh2;
import c.e.b.a.e.a.m4;
import c.e.b.a.e.a.ph2;
import c.e.b.a.e.a.sa;
import c.e.b.a.e.a.tg2;
import c.e.b.a.e.a.th2;
import c.e.b.a.e.a.x4;

import com.app.permission.manager.devxsystem.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdManager {

    /**
     * This is set by the first getInstance call and not cleared here, so later calls get the same
     * object whatever context they pass.
     */
    public static NativeAdManager instance;
    public String TAG = "NativeAdsHelper";

    public NativeAdManager(Context context) {
        this.context = context;
    }


    /**
     * This is used only to read resource strings; if the first caller passed an Activity, that
     * Activity stays referenced by the static instance.
     */
    public Context context;

    public static NativeAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdManager(context);
        }
        return instance;
    }

    public void loadBannerAd(Activity activity, FrameLayout adContainerView) {

        // The AdView is created from the activity, while its unit id comes from the stored
        // context's resources.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(context.getResources().getString(R.string.banner_ad_unit_id));

        // Add the adView to the view hierarchy.
        adContainerView.addView(adView);
        // The request is built here, but it is handed to the view only after the view's size has
        // been set below.
        c.e.b.a.a.d_2 adRequest = new c.e.b.a.a.d_2.a()
                .b();

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Adaptive banner width in dp, taken from the full screen width.
        float adWidthPixels = outMetrics.widthPixels;

        // The pixel width is converted to dp and the cast truncates: for example, 1080 px at
        // density 2.75 is 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        c.e.b.a.a.e adSize = c.e.b.a.a.e.a(activity, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);

    }

    public void loadNativeAd(Activity activity, FrameLayout frameLayout) {
        String adUnitId = context.getResources().getString(R.string.nativeExpressId);
        PermissionHelper.checkNotNull(activity, "context cannot be null");
        hh2 adClient = th2.j.b;
        sa adapterSource = new sa();
        c.e.b.a.a.c_2 adLoader = null;
        // A null shared client ends the call with a NullPointerException from "throw null", before
        // any builder or listener exists.
        if (adClient == null) {
            throw null;
        }
        // This builder is tied to this ad unit and activity; both listeners are registered on it
        // below before it is turned into a loader.
        bi2 adLoaderBuilder = (bi2) new ph2(adClient, activity, adUnitId, adapterSource).b(activity, false);
        // Runs when a native ad arrives: it inflates R.layout.unified_advance with no parent,
        // fills it, and then clears the container first so repeated loads leave only one ad view.
        c.e.b.a.a.r.j.a adLoadedListener = new c.e.b.a.a.r.j.a() {
            @Override
            public void a(c.e.b.a.a.r.j unifiedNativeAd) {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.unified_advance, null);
                populateNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            // A RemoteException here is only logged, and the method continues, so a loader can
            // still be built with no ad listener attached.
            adLoaderBuilder.F6(new x4(adLoadedListener));
        } catch (RemoteException remoteException) {
            c.e.b.a.b.l.d_2.I1("Failed to add google native ad listener", remoteException);
        }
        // The override only logs the int it receives under TAG; the container is left as it was.
        c.e.b.a.a.b_2 adListener = new c.e.b.a.a.b_2() {
            @Override
            public void c(int errorCode) {
                Log.d(TAG, "Failed to load native ad: " + errorCode);
            }
        };
        try {
            adLoaderBuilder.y2(new tg2(adListener));
        } catch (RemoteException remoteException) {
            c.e.b.a.b.l.d_2.I1("Failed to set AdListener.", remoteException);
        }
        try {
            // If building throws, adLoader keeps its null starting value and no request is made
            // below.
            adLoader = new c.e.b.a.a.c_2(activity, adLoaderBuilder.Q3());
        } catch (RemoteException remoteException) {
            c.e.b.a.b.l.d_2.E1("Failed to build AdLoader.", remoteException);
        }
        // Each call starts at most one request, built with default settings; a loader that failed
        // to build is logged above and makes none.
        if (adLoader != null) {
            adLoader.a(new c.e.b.a.a.d_2.a().b());
        }

    }

    /**
     * Registers the inflated layout's child views with the native ad view by id, fills the
     * headline, body, call-to-action and icon from nativeAd, and binds the ad last.
     */
    public void populateNativeAdView(c.e.b.a.a.r.j nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // A null body is hidden with INVISIBLE, which keeps its layout space; the icon below uses
        // GONE instead.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        // The same rule applies to the call-to-action button: when its text is null, it is hidden
        // but still takes up space.
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // The cast assumes the ad is an m4; any other implementation would throw
        // ClassCastException here.
        m4 gmsNativeAd = (m4) nativeAd;

        // A missing icon is set to GONE, so it gives up its space and the neighbouring views can
        // shift into it.
        if (gmsNativeAd.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(gmsNativeAd.c_4.b);

            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // This is called only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Same flow as loadNativeAd, except that an arriving ad is inflated from
     * R.layout.unified_advance_black; keep the two loader chains in step when changing either one.
     */
    public void loadDarkNativeAd(Activity activity, FrameLayout frameLayout) {
        String adUnitId = context.getResources().getString(R.string.nativeExpressId);
        PermissionHelper.checkNotNull(activity, "context cannot be null");
        hh2 adClient = th2.j.b;
        sa adapterSource = new sa();
        c.e.b.a.a.c_2 adLoader = null;
        if (adClient == null) {
            throw null;
        }
        bi2 adLoaderBuilder = (bi2) new ph2(adClient, activity, adUnitId, adapterSource).b(activity, false);
        c.e.b.a.a.r.j.a adLoadedListener = new c.e.b.a.a.r.j.a() {
            @Override
            public void a(c.e.b.a.a.r.j unifiedNativeAd) {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.unified_advance_black, null);
                populateNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {
            adLoaderBuilder.F6(new x4(adLoadedListener));
        } catch (RemoteException remoteException) {
            c.e.b.a.b.l.d_2.I1("Failed to add google native ad listener", remoteException);
        }
        c.e.b.a.a.b_2 adListener = new c.e.b.a.a.b_2() {
            @Override
            public void c(int i) {
                Log.d(TAG, "Failed to load native ad: " + i);
            }
        };
        try {
            adLoaderBuilder.y2(new tg2(adListener));
        } catch (RemoteException remoteException) {
            c.e.b.a.b.l.d_2.I1("Failed to set AdListener.", remoteException);
        }
        try {
            adLoader = new c.e.b.a.a.c_2(activity, adLoaderBuilder.Q3());
        } catch (RemoteException remoteException) {
            c.e.b.a.b.l.d_2.E1("Failed to build AdLoader.", remoteException);
        }
        if (adLoader != null) {
            adLoader.a(new c.e.b.a.a.d_2.a().b());
        }

    }
}
