/*
 * Runs the launch screen: it goes full screen, performs one-time ads setup, starts native and
 * interstitial ad loads, then scans every installed package on a background task while a separate
 * thread animates the progress bar. The scan writes into static fields and lists of
 * PermissionApplication and PermissionHelper, which later screens read. Once the scan returns,
 * onPostExecute opens HomeActivity and closes this screen. The progress bar is not linked to the
 * scan, so the hand-off happens when the scan finishes, whatever the bar shows.
 */
package com.apps.permission.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.permission.ui.PermissionApplication;
import app.permission.ui.InterstitialAdManager;
import app.permission.ui.NativeAdManager;
import app.permission.ui.PermissionHelper;
import app.permission.ui.model.AppItem;
import c.e.b.a.a.i;
import c.e.b.a.a.m;
import c.e.b.a.b.l.d_2;
import c.e.b.a.c.b_2;
import c.e.b.a.e.a.ck2;
import c.e.b.a.e.a.ek2;
import c.e.b.a.e.a.fk2;
import c.e.b.a.e.a.hk2;
import c.e.b.a.e.a.na;
import c.e.b.a.e.a.sa;
import c.e.b.a.e.a.th2;
import c.e.b.a.e.a.v;
import c.e.b.a.e.a.vm;
import c.e.b.a.e.a.xi2;
import c.e.b.a.e.a.yk2;

import com.app.permission.manager.devxsystem.R;

public class SplashActivity extends Activity {

    public static i interstitialAd;
    public ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the whole process, not just this screen, so the scan task and the progress thread
        // stop and all static lists built so far are lost.
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        TextView progressText = findViewById(R.id.progress);
        progressBar = findViewById(R.id.progBar);
        progressBar.setMax(100);

        // Initializes the Mobile Ads SDK
        c.e.b.a.a.u.c_2 initListener = new c.e.b.a.a.u.c_2() {};
        ck2 adsManager = ck2.c();
        // The lock on a_4 and the check of c_4 let only the first onCreate in a process run this
        // setup; c_4 is set to true before the remote calls below, so a RemoteException part way
        // through still leaves the setup marked as done.
        synchronized (adsManager.a_4) {
            if (!adsManager.c_4) {
                try {
                    if (na.b == null) {
                        na.b = new na();
                    }
                    na.b.b(this, null);
                    adsManager.b(this);
                    adsManager.c_4 = true;
                    adsManager.b_4.e4(adsManager.new a(initListener, null));
                    adsManager.b_4.o4(new sa());
                    adsManager.b_4.initialize();
                    xi2 adsService = adsManager.b_4;
                    fk2 initCallback = new fk2(adsManager, this);
                    adsService.T6(null, new b_2<>(initCallback));
                    // The stored request configuration is pushed only when at least one of its a
                    // and b fields differs from -1; with both at -1 the m3 call is skipped.
                    if (adsManager.e.a != -1 || adsManager.e.b != -1) {
                        m requestConfiguration = adsManager.e;
                        try {
                            adsManager.b_4.m3(new yk2(requestConfiguration));
                        } catch (RemoteException configException) {
                            // A failure here is only logged, so the remaining setup steps still
                            // run.
                            d_2.E1("Unable to set request configuration parcel.", configException);
                        }
                    }
                    v.a(this);
                    c.e.b.a.e.a.i<Boolean> initFlag = v.r2;
                    // When the flag read through v.r2 is false and the string from adsManager.a()
                    // does not end in "0", the code logs the notice, stores a new hk2 in f and
                    // posts an ek2 carrying the listener to vm.b; otherwise nothing more happens
                    // here.
                    if (!th2.j.f.a(initFlag).booleanValue() && !adsManager.a().endsWith("0")) {
                        d_2.X1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.f = new hk2(adsManager);
                        vm.b.post(new ek2(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    // Any RemoteException from the calls above stops the rest of the setup and is
                    // only logged; onCreate goes on to the ad loads.
                    d_2.I1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Failures in the manager-based ad loads are printed and ignored so the splash still
        // reaches the scan.
        try {
            FrameLayout frameLayout = findViewById(R.id.unfiedAdd);
            NativeAdManager.getInstance(this).loadNativeAd(this, frameLayout);


            InterstitialAdManager.getInstance(this).loadInterstitialAd(this);

        }catch (Exception e){
            e.printStackTrace();

        }


        // Static, so it is replaced on each onCreate and stays reachable after this activity
        // finishes.
        interstitialAd = new i(this);
        interstitialAd.b(getResources().getString(R.string.interstitial_ad_unit_id));

        c.e.b.a.a.d_2 adRequest = new c.e.b.a.a.d_2.a()
                .b();
        interstitialAd.a(adRequest);


        // The string argument is not read by doInBackground.
        new LoadAppsTask().execute("");

        new Thread() {
            public void run() {
                // 100 steps of 150 ms take about 15 seconds to reach 100; if the scan finishes
                // first, the activity closes while this thread keeps stepping the bar.
                for (int i = 1; i <= 100; i++) {
                    try {
                        progressBar.setProgress(i);
                        sleep(150);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }


    /**
     * doInBackground fills the shared static state off the main thread; onPostExecute then runs on
     * the main thread and moves on to the home screen.
     */
    public class LoadAppsTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {
            // PermissionHelper.context must be set before the following lines read resources and
            // the package manager through it.
            PermissionHelper.context = SplashActivity.this;
            PermissionApplication.permissionNames = PermissionHelper.context.getResources().getStringArray(R.array.All_Permission);
            PermissionApplication.packageManager = PermissionHelper.context.getPackageManager();
            // GET_PERMISSIONS asks for each package's permission data along with the rest of its
            // PackageInfo.
            PermissionApplication.installedPackages = PermissionApplication.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);

            // Nothing here clears the lists or counters, so each run appends to them. System apps
            // raise systemAppCount and the others raise userAppCount. Both kinds go into itemList
            // and packageInfoList.
            for (PackageInfo packageInfo : PermissionApplication.installedPackages) {
                // FLAG_SYSTEM is a single bit: for example flags 0x1 gives a non-zero result and
                // takes the system branch, while flags 0x0 takes the user branch.
                boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (isSystem) {
                    PermissionApplication.systemAppCount += 1;
                    String appName = PermissionApplication.packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                    String packageName = packageInfo.packageName;
                    String firstInstalled = PermissionApplication.formatDate(packageInfo.firstInstallTime);
                    String lastUpdate = PermissionApplication.formatDate(packageInfo.lastUpdateTime);
                    Drawable drawable = PermissionApplication.packageManager.getApplicationIcon(packageInfo.applicationInfo);
                    // appItem is reused as a scratch field. A new AppItem each iteration keeps
                    // the list entries distinct.
                    PermissionApplication.appItem = new AppItem();
                    // System items never get a versionName here, so they keep whatever AppItem
                    // sets by default.
                    PermissionApplication.appItem.appName = appName.trim();
                    PermissionApplication.appItem.packageName = packageName.trim();
                    PermissionApplication.appItem.installDate = firstInstalled.trim();
                    PermissionApplication.appItem.updateDate = lastUpdate.trim();
                    PermissionApplication.appItem.icon = drawable;
                    PermissionApplication.appItem.packageInfo = packageInfo;
                    PermissionApplication.itemList.add(PermissionApplication.appItem);
                    PermissionApplication.packageInfoList.add(packageInfo);
                    // The third argument is true on this branch and false on the user branch; the
                    // name and package passed are the untrimmed values, unlike the trimmed copies
                    // stored in the item.
                    PermissionHelper.addPermissionItems(appName, packageName, true, drawable);
                } else {
                    PermissionApplication.userAppCount += 1;
                    String appName = PermissionApplication.packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                    String packageName = packageInfo.packageName;
                    String versionName = "";
                    try {
                        // A second lookup for just this package; if it is no longer installed,
                        // NameNotFoundException is thrown and the empty string stays.
                        versionName = PermissionHelper.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // keeps the empty version name
                    }
                    String firstInstalled = PermissionApplication.formatDate(packageInfo.firstInstallTime);
                    String lastUpdate = PermissionApplication.formatDate(packageInfo.lastUpdateTime);
                    Drawable drawable = PermissionApplication.packageManager.getApplicationIcon(packageInfo.applicationInfo);
                    PermissionApplication.appItem = new AppItem();
                    PermissionApplication.appItem.appName = appName.trim();
                    PermissionApplication.appItem.packageName = packageName.trim();
                    PermissionApplication.appItem.versionName = versionName;
                    PermissionApplication.appItem.installDate = firstInstalled.trim();
                    PermissionApplication.appItem.updateDate = lastUpdate.trim();
                    PermissionApplication.appItem.icon = drawable;
                    PermissionApplication.appItem.packageInfo = packageInfo;
                    PermissionApplication.itemList.add(PermissionApplication.appItem);
                    PermissionApplication.packageInfoList.add(packageInfo);
                    PermissionHelper.addPermissionItems(appName, packageName, false, drawable);
                }
            }
            // The null result is passed to onPostExecute, which ignores it.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            // Finishing the splash keeps it out of the back stack, so Back on the home screen does
            // not return here.
            finish();
        }
    }
}
