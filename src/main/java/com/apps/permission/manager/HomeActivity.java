/*
 * Runs the dashboard tiles for installed, system, all-permission, high-risk and low-risk apps,
 * plus a settings button, each opening its own screen. onCreate first shows whatever totals the
 * static fields of PermissionApplication hold, then starts CountAppsTask. The task rescans the
 * user apps off the main thread, recounts the high- and low-risk totals into those same static
 * fields and sends message 0, so the handler refreshes the two texts on the main thread. An app
 * counts as high risk when its trimmed label matches a Contacts, SMS, Telephone or Storage entry
 * of PermissionApplication.permissionItems not flagged isSystem. An interstitial is preloaded for
 * the high-risk tile, and a native ad is requested only when a network is connected.
 */
package com.apps.permission.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.ui.InterstitialAdManager;
import app.permission.ui.NativeAdManager;
import app.permission.ui.PermissionApplication;
import app.permission.ui.PermissionHelper;
import app.permission.ui.model.AppItem;
import app.permission.ui.model.PermissionItem;

import com.app.permission.manager.devxsystem.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.wang.avi.AVLoadingIndicatorView;

import rb.exit.nativelibrary.Exit_ListActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {
    /**
     * Count texts for the five tiles; only the high and low risk ones are refreshed after the
     * scan.
     */
    public TextView installedCountText, systemCountText, permissionCountText, highRiskCountText, lowRiskCountText;
    public AppItem appEntry;
    public RelativeLayout installButton, systemButton, allPermissionsButton, highRiskButton, lowRiskButton;
    public ImageView settingsButton,placeholderImage;
    /**
     * highRiskLoadingIndicator is shown during the fixed delay before the high-risk screen opens.
     */
    public AVLoadingIndicatorView loadingIndicator, highRiskLoadingIndicator;
    public Activity activity;
    public ArrayList<PermissionItem> riskItemList = new ArrayList<>();
    public CountAppsTask countTask;
    public PackageManager packageManager;
    /**
     * Snapshot of installed packages taken once in onCreate and scanned later by CountAppsTask.
     */
    public List<PackageInfo> installedPackages;

    public ArrayList<Object> allAppEntries = new ArrayList<>();
    public ArrayList<Object> userAppEntries = new ArrayList<>();
    public List<PackageInfo> userPackages = new ArrayList<>();

    /**
     * Static and shared by all instances; collectPermissionItems clears and refills it for one
     * package per call.
     */
    public static ArrayList<PermissionItem> riskItems = new ArrayList<>();

    /**
     * Static list of risky labels for this screen, kept separately from the one in
     * HighRiskyAppActivity and rebuilt on each count.
     */
    public static ArrayList<String> riskyAppNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        activity = this;
        packageManager = getPackageManager();

        installedPackages = packageManager
                .getInstalledPackages(PackageManager.GET_PERMISSIONS);

        installedCountText = findViewById(R.id.installed_app_count_txt);
        systemCountText = findViewById(R.id.system_app_count_txt);
        permissionCountText = findViewById(R.id.permission_app_count_txt);
        highRiskCountText = findViewById(R.id.highrisk_app_count_txt);
        lowRiskCountText = findViewById(R.id.lowrisk_app_count_txt);
        // Shows the totals currently stored in PermissionApplication; the high and low risk values
        // are replaced when CountAppsTask reports, and the permission count is the fixed 10.
        installedCountText.setText(String.valueOf(PermissionApplication.userAppCount));
        systemCountText.setText(String.valueOf(PermissionApplication.systemAppCount));
        permissionCountText.setText(String.valueOf(10));
        highRiskCountText.setText(String.valueOf(PermissionApplication.highRiskCount));
        lowRiskCountText.setText(String.valueOf(PermissionApplication.lowRiskCount));



        loadingIndicator = findViewById(R.id.avi_loading);

        settingsButton = findViewById(R.id.setting_img);

        installButton = findViewById(R.id.rel_install);
        systemButton = findViewById(R.id.rel_system);
        allPermissionsButton = findViewById(R.id.rel_all_per);
        highRiskButton = findViewById(R.id.high_risk_apps);
        lowRiskButton = findViewById(R.id.low_risk_apps);
        highRiskLoadingIndicator = findViewById(R.id.apps_av_loading);

        placeholderImage = findViewById(R.id.placeholder);

        // Preloads an interstitial so the high-risk tile can show it when its delay ends.
        InterstitialAdManager.getInstance(HomeActivity.this).loadInterstitialAd(HomeActivity.this);

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // addClickEffect swaps the background inside the click that is already under way,
                // so the darker pressed look appears from the next press on.
                addClickEffect(view);
                startActivity(new Intent(HomeActivity.this, InstallApps_Acticvity.class));
            }
        });

        systemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickEffect(view);
                startActivity(new Intent(HomeActivity.this, SystemApps_Acticvity.class));

            }
        });

        allPermissionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickEffect(view);
                startActivity(new Intent(HomeActivity.this, AllPermissionListActivity.class));
            }
        });

        highRiskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickEffect(view);
                // The spinner stays up for a fixed 2000 ms before the ad check; the Handler is
                // made on the main thread, so run executes there and may change views.
                highRiskLoadingIndicator.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        highRiskLoadingIndicator.setVisibility(View.GONE);

                        // With an ad ready, it is shown and the high-risk screen opens only when
                        // the ad is dismissed, through the listener set right after show();
                        // otherwise a new ad load is requested and the screen opens at once.
                        // overridePendingTransition(0,0) turns off the transition animation.
                        if(InterstitialAdManager.interstitialAd.isAdLoaded()){
                            InterstitialAdManager.interstitialAd.show();

                            InterstitialAdManager.interstitialAd.setAdListener(new AbstractAdListener(){
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    super.onInterstitialDismissed(ad);
                                    startActivity(new Intent(HomeActivity.this, HighRiskyAppActivity.class));
                                    overridePendingTransition(0,0);

                                }
                            });
                        }
                        else {
                            InterstitialAdManager.getInstance(HomeActivity.this).loadInterstitialAd(HomeActivity.this);
                            startActivity(new Intent(HomeActivity.this, HighRiskyAppActivity.class));
                            overridePendingTransition(0,0);
                        }
                    }
                },2000);
            }
        });

        lowRiskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickEffect(view);
                startActivity(new Intent(HomeActivity.this, LowRiskyAppActivity.class));
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClickEffect(view);
                startActivity(new Intent(HomeActivity.this, SettingsActivity.class));
            }
        });

        // The count starts after all listeners are set, so the tiles are usable while it runs.
        countTask = new CountAppsTask();
        countTask.execute();

        // isConnected starts true, so when no ConnectivityManager is returned the device is
        // treated as online; otherwise it becomes false if there is no active network or it is not
        // connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = true;
        if (connectivityManager != null) {
            NetworkInfo connectivity = connectivityManager.getActiveNetworkInfo();
            if (connectivity == null || !connectivity.isConnected()) {
                isConnected = false;
            }
        }

        // Online, the placeholder hides and a dark native ad is loaded into native_ad_layout, with
        // any exception only logged; offline, the placeholder image stays visible instead.
        if (isConnected) {
            placeholderImage.setVisibility(View.GONE);

            try {
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                NativeAdManager.getInstance(HomeActivity.this).loadDarkNativeAd(HomeActivity.this, frameLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            placeholderImage.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Back asks first: the exit screen either leaves the app or returns here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(HomeActivity.this, Exit_ListActivity.class));
    }

    /**
     * Recounts the risk totals off the main thread; onPreExecute and onPostExecute are empty, so
     * the only way results reach the screen is message 0 to the handler.
     */
    public class CountAppsTask extends AsyncTask<String, Void, String> {
        CountAppsTask() {

        }
        @Override
        protected void onPreExecute() {
        }

        public String doInBackground(String... params) {

            try {
                // Per-run lists are cleared so a repeated run starts empty; riskyAppNames is
                // static, so this clears it for any other instance too.
                HomeActivity.this.userPackages.clear();
                HomeActivity.this.allAppEntries.clear();
                HomeActivity.this.userAppEntries.clear();
                HomeActivity.riskyAppNames.clear();
                PermissionApplication.highRiskCount = 0;
                PermissionApplication.lowRiskCount = 0;

                riskItemList.clear();

                for (PackageInfo pak : HomeActivity.this.installedPackages) {
                    // System packages count toward neither total.
                    if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        // The label is trimmed when stored, and that trimmed form is what the
                        // counting loop matches.
                        String appname = HomeActivity.this.packageManager.getApplicationLabel(pak.applicationInfo).toString();
                        String packagename = pak.packageName;
                        String version = "";
                        try {
                            // Extra lookup only for versionName; NameNotFoundException leaves
                            // version at its initial value and the app is still counted.
                            version = HomeActivity.this.getPackageManager().getPackageInfo(packagename, 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        String installdate = PermissionApplication.formatDate(pak.firstInstallTime);
                        String updatedate = PermissionApplication.formatDate(pak.lastUpdateTime);
                        Drawable appIcon = HomeActivity.this.packageManager.getApplicationIcon(pak.applicationInfo);
                        HomeActivity.this.appEntry = new AppItem();
                        HomeActivity.this.appEntry.appName = appname.trim();
                        HomeActivity.this.appEntry.packageName = packagename.trim();
                        HomeActivity.this.appEntry.versionName = version;
                        HomeActivity.this.appEntry.installDate = installdate.trim();
                        HomeActivity.this.appEntry.updateDate = updatedate.trim();
                        HomeActivity.this.appEntry.icon = appIcon;
                        HomeActivity.this.appEntry.packageInfo = pak;
                        HomeActivity.this.allAppEntries.add(HomeActivity.this.appEntry);
                        HomeActivity.this.userAppEntries.add(HomeActivity.this.appEntry);
                        HomeActivity.this.userPackages.add(pak);

                        // isSystem is false because only non-system packages get here; the result
                        // fills the static riskItems, which the counting below does not read.
                        collectPermissionItems(appname, packagename, false, appIcon);
                    }
                }

                // Builds riskyAppNames from PermissionApplication.permissionItems: Contacts, SMS,
                // Telephone or Storage group, ignoring case, not flagged isSystem, each label
                // once; entries (Maps, SMS) and (Maps, Storage) add "Maps" a single time.
                for (int i = 0; i < PermissionApplication.permissionItems.size(); i++) {

                    if (PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Contacts") || PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("SMS") ||
                            PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Telephone") || PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Storage")) {

                        if (!PermissionApplication.permissionItems.get(i).isSystem) {

                            if (!riskyAppNames.contains(PermissionApplication.permissionItems.get(i).appName)) {
                                riskyAppNames.add(PermissionApplication.permissionItems.get(i).appName);
                            }

                        }
                    }

                }

                // For user apps Maps, Clock and Notes with riskyAppNames [Maps, Radio],
                // highRiskCount ends at 1 and lowRiskCount at 2; labels of apps outside
                // userAppEntries change nothing, since only user apps are counted.
                for (int i = 0; i < userAppEntries.size(); i++) {


                    AppItem appItem = (AppItem) userAppEntries.get(i);

                    // Every user app increments exactly one of the two counters, which this task
                    // starts from zero, so a dashboard created again counts each app once.
                    if (riskyAppNames.contains(appItem.appName.trim())) {
                        PermissionApplication.highRiskCount++;
                    }
                    else{
                        PermissionApplication.lowRiskCount++;

                    }
                }

                // Sent only when the whole try block completes; if an exception comes first, the
                // texts keep their earlier values even though the static totals may already have
                // changed.
                handler.sendMessage(handler.obtainMessage(0));


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(String result) {
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage can set the texts; message
     * 0 copies the static totals into the two count views.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        HomeActivity.this.highRiskCountText.setText(String.valueOf(PermissionApplication.highRiskCount));
                        HomeActivity.this.lowRiskCountText.setText(String.valueOf(PermissionApplication.lowRiskCount));

                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                default:
                    return;
            }
        }
    };

    // Fills riskItems with one entry per permission of the package that belongs to a permission group.
    public void collectPermissionItems(String appName, String packageName, boolean isSystem, Drawable appIcon) {

        // Clearing here limits riskItems to the package of this call.
        riskItems.clear();

        try {
            // Looked up again by name with GET_PERMISSIONS; a package with no requested
            // permissions has a null requestedPermissions, the loop throws, and the outer catch
            // leaves it with no entries.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                try {
                    String permissionName = packageInfo.requestedPermissions[i];
                    // Only permissions that PermissionHelper maps to at least one group are
                    // recorded, and just the first group is used.
                    List<String> permissionGroups = PermissionHelper.getPermissionGroups(this, permissionName);

                    if (permissionGroups.size() != 0) {

                        // isGranted follows checkPermission and isHighRisk follows whether the
                        // base level is dangerous: a granted level-1 permission gives (true,
                        // true), an ungranted level-2 (signature) one gives (false, false). An
                        // unknown permission makes getPermissionInfo throw, and the inner catch
                        // skips it.
                        if (PermissionApplication.packageManager.checkPermission(permissionName, packageInfo.packageName) == PackageManager.PERMISSION_GRANTED) {
                            // The base level is compared, so flag bits beside it don't matter.
                            if ((PermissionApplication.packageManager.getPermissionInfo(permissionName, PackageManager.GET_META_DATA).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                                addRiskItem(packageInfo, appName, permissionGroups.get(0), packageName, true, true, isSystem, appIcon);
                            } else {
                                addRiskItem(packageInfo, appName, permissionGroups.get(0), packageName, false, true, isSystem, appIcon);
                            }
                        } else if ((PermissionApplication.packageManager.getPermissionInfo(permissionName, PackageManager.GET_META_DATA).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                            addRiskItem(packageInfo, appName, permissionGroups.get(0), packageName, true, false, isSystem, appIcon);
                        } else {
                            addRiskItem(packageInfo, appName, permissionGroups.get(0), packageName, false, false, isSystem, appIcon);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failing permission is left out, and the scan goes on with the next one.
                    continue;
                }

            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Copies its arguments into a new PermissionItem and appends it to the static riskItems
     * without checking for duplicates.
     */
    public static void addRiskItem(PackageInfo packageInfo, String appName, String permissionGroup, String
            packageName, boolean isHighRisk, boolean isGranted, boolean isSystem, Drawable appIcon) {
        PermissionItem item = new PermissionItem();
        item.appName = appName;
        item.permissionGroup = permissionGroup;
        item.packageName = packageName;
        item.isHighRisk = isHighRisk;
        item.isGranted = isGranted;
        item.isSystem = isSystem;
        item.packageInfo = packageInfo;
        item.icon = appIcon;
        riskItems.add(item);

    }

    /**
     * Replaces the view's background with a StateListDrawable that shows a darkened copy while
     * pressed and the original otherwise.
     */
    public void addClickEffect(View view) {
        Drawable drawableNormal = view.getBackground();
        // newDrawable makes a second drawable from the shared constant state, and mutate() gives
        // it state of its own so the color filter below does not also tint the normal background.
        Drawable drawablePressed = view.getBackground().getConstantState().newDrawable();
        drawablePressed.mutate();


        // Color.argb(50, 0, 0, 0) is black at 50/255, about 20% opacity, and SRC_ATOP paints it
        // only over the drawable's own pixels, so the copy darkens but keeps its shape and
        // transparency.
        drawablePressed.setColorFilter(Color.argb(50, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);

        StateListDrawable listDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, and the empty state set matches
        // every state, so the pressed entry must be added before it.
        listDrawable.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        listDrawable.addState(new int[]{}, drawableNormal);

        view.setBackground(listDrawable);
    }
}
