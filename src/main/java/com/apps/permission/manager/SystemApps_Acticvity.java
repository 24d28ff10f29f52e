/*
 * Lists only the system apps on the device. onCreate queries installed packages on the main thread
 * and starts LoadSystemAppsTask, which shows the loading indicator, turns each system package into
 * an AppItem on a background thread and then sends message 0 to the handler. The handler runs on
 * the main thread and either binds the list to a RecyclerView through SystemAppsAdapter or shows
 * the empty text, while onPostExecute hides the indicator. A banner ad load is started after the
 * task.
 */
package com.apps.permission.manager;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.PermissionApplication;
import app.permission.ui.NativeAdManager;
import app.ui.permission.SystemAppsAdapter;
import app.permission.ui.model.AppItem;

import com.app.permission.manager.devxsystem.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SystemApps_Acticvity extends Activity {
    public AppItem appInfo;
    /**
     * allApps and systemApps hold the same AppItem objects in the same order, and packages holds
     * the matching PackageInfo at each index.
     */
    public ArrayList<Object> allApps = new ArrayList<>();
    public ArrayList<Object> systemApps = new ArrayList<>();
    public PackageManager packageManager;
    public List<PackageInfo> packages = new ArrayList<>();
    /**
     * Filled once in onCreate and only read by the task.
     */
    public List<PackageInfo> installedPackages;
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout backLayout;
    public TextView emptyText;
    public AVLoadingIndicatorView loadingIndicator;
    public LoadSystemAppsTask appsLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_system_apps);

        emptyText = findViewById(R.id.notext);
        loadingIndicator = findViewById(R.id.apps_av_loading);

        emptyText.setVisibility(View.GONE);
        // Both start hidden; the task shows the indicator, and the handler shows the empty text
        // only when nothing is found.
        loadingIndicator.setVisibility(View.GONE);
        backLayout = findViewById(R.id.rel_back);
        backLayout.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        packageManager = getPackageManager();
        installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        appsLoadTask = new LoadSystemAppsTask();
        appsLoadTask.execute(new String[0]);

        FrameLayout frameLayout = findViewById(R.id.ad_layout);
        NativeAdManager.getInstance(this).loadBannerAd(this, frameLayout);

    }

    public class LoadSystemAppsTask extends AsyncTask<String, Void, String> {
        public void onPreExecute() {
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        public String doInBackground(String... strings) {
            try {
                // Clearing first keeps a second run of the task from adding duplicates.
                packages.clear();
                allApps.clear();
                systemApps.clear();
                for (PackageInfo packageInfo : installedPackages) {
                    // Same single-bit FLAG_SYSTEM test as the splash scan; packages without the
                    // bit are skipped.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {

                        String appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                        String packageName = packageInfo.packageName;
                        String versionName = "";
                        try {
                            // A fresh per-package lookup; NameNotFoundException, thrown when the
                            // package is no longer installed, leaves the version empty.
                            versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            // keeps the empty version name
                        }
                        String firstInstalled = PermissionApplication.formatDate(packageInfo.firstInstallTime);
                        String lastUpdate = PermissionApplication.formatDate(packageInfo.lastUpdateTime);
                        Drawable drawable = packageManager.getApplicationIcon(packageInfo.applicationInfo);
                        appInfo = new AppItem();
                        appInfo.appName = appName.trim();
                        appInfo.packageName = packageName.trim();
                        appInfo.versionName = versionName;
                        appInfo.installDate = firstInstalled.trim();
                        appInfo.updateDate = lastUpdate.trim();
                        appInfo.icon = drawable;
                        appInfo.packageInfo = packageInfo;
                        appInfo.systemApp = true;
                        allApps.add(appInfo);
                        systemApps.add(appInfo);
                        packages.add(packageInfo);
                    }
                }
                // The views are changed from the handler rather than here because this runs off
                // the main thread; the message is sent only if the loop completes, so an exception
                // leaves the screen with neither list nor empty text.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(String str) {
            // Runs on the main thread after doInBackground returns, whether or not the loop threw.
            loadingIndicator.setVisibility(View.GONE);

        }
    }

    /**
     * Built without a Looper argument while the activity is being constructed, so it binds to the
     * main thread's looper and handleMessage runs there.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // An empty list, for example when no package has FLAG_SYSTEM set, shows
                        // the empty text instead of a list.
                        if (systemApps.size() > 0) {
                            recyclerView = findViewById(R.id.apps_recyclerview);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(SystemApps_Acticvity.this));

                            adapter = new SystemAppsAdapter(SystemApps_Acticvity.this, systemApps);
                            recyclerView.setAdapter(adapter);
                            // Every path out of case 0 breaks or returns, so it never falls
                            // through into case 99.
                            break;
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 99:

                    loadingIndicator.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    };
}
