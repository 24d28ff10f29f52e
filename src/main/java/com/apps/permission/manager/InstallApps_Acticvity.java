/*
 * Lists the installed non-system apps in a RecyclerView. onCreate takes a snapshot of the
 * installed packages with their permissions and starts LoadInstalledAppsTask. On a background
 * thread, the task builds an AppItem for each non-system package and stores it in fields that the
 * activity shares with its handler. When the loop finishes, the task sends message 0 to the
 * handler, which runs on the main thread and either attaches InstalledAppsAdapter over allapps or
 * shows the notext view. onPreExecute shows the loading indicator and onPostExecute hides it,
 * while a banner ad is loaded into ad_layout separately from the list.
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
import app.ui.permission.InstalledAppsAdapter;
import app.permission.ui.model.AppItem;

import com.app.permission.manager.devxsystem.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InstallApps_Acticvity extends Activity {


    public AppItem appInfo;
    public List<PackageInfo> installedPackages;
    public PackageManager packageManager;
    /**
     * all_APPS and allapps receive the same AppItem objects in the same order, but only allapps is
     * passed to the adapter.
     */
    public ArrayList<Object> all_APPS = new ArrayList<>();
    public ArrayList<Object> allapps = new ArrayList<>();
    public List<PackageInfo> packageInfos = new ArrayList<>();
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public LoadInstalledAppsTask load_installedApps_Task;
    public AVLoadingIndicatorView loadingBar;
    public TextView noText_view;
    public RelativeLayout back_rel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_install_apps);

        loadingBar = findViewById(R.id.apps_av_loading);
        // The indicator is hidden here and made visible again by onPreExecute once execute() is
        // called below.
        loadingBar.setVisibility(View.GONE);
        packageManager = InstallApps_Acticvity.this.getPackageManager();

        // The package list is read once, on the main thread, before the task starts, and the task
        // only iterates over this snapshot.
        installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        noText_view =  findViewById(R.id.notext);
        noText_view.setVisibility(View.GONE);
        back_rel = findViewById(R.id.rel_back);
        back_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               onBackPressed();
            }
        });

        load_installedApps_Task = new LoadInstalledAppsTask();
        // execute() runs onPreExecute on this thread before it returns, then runs the loop on a
        // background thread.
        load_installedApps_Task.execute();
        FrameLayout frameLayout=findViewById(R.id.ad_layout);
        NativeAdManager.getInstance(this).loadBannerAd(this,frameLayout);
    }
    public class LoadInstalledAppsTask extends AsyncTask<String, String, String> {



        @Override
        public void onPreExecute() {

            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... strings) {

            try {

                packageInfos.clear();
                all_APPS.clear();
                allapps.clear();

                Iterator<PackageInfo> iter = installedPackages.iterator();
                while ( iter.hasNext() )
                {
                    PackageInfo pack = iter.next();

                    // Only the FLAG_SYSTEM bit decides. Flags of 0x45 include 0x1, so that package
                    // is skipped, while flags of 0x44 keep it.
                    boolean isSystemPackage =((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM )!=0);

                    if (isSystemPackage == false) {

                        String app_name = packageManager.getApplicationLabel(pack.applicationInfo).toString();
                        String package_name = pack.packageName;
                        String ver_name = "";

                        // A second lookup with flags 0 supplies the version name. If the package
                        // can no longer be found, the empty string set above is kept.
                        try {
                            ver_name = getPackageManager().getPackageInfo(package_name, 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {

                        }
                        String install_date = PermissionApplication.formatDate(pack.firstInstallTime);
                        String updated_date = PermissionApplication.formatDate(pack.lastUpdateTime);
                        Drawable app_icon = packageManager.getApplicationIcon(pack.applicationInfo);

                        // The appInfo field is reassigned on each pass, so after the loop it
                        // points to the last app added.
                        appInfo = new AppItem();

                        appInfo.appName = app_name.trim();
                        appInfo.packageName = package_name.trim();
                        appInfo.versionName = ver_name;
                        appInfo.installDate = install_date.trim();
                        appInfo.updateDate = updated_date.trim();
                        appInfo.icon = app_icon;
                        appInfo.packageInfo = pack;

                        all_APPS.add(appInfo);
                        allapps.add(appInfo);
                        packageInfos.add(pack);

                    }

                }

                // This message is sent before doInBackground returns, so it is queued on the main
                // thread ahead of the task's own result. If anything in the loop throws, the catch
                // below skips this call, and neither the list nor the notext view appears,
                // although onPostExecute still hides the indicator.
                handler.sendMessage(handler.obtainMessage(0));

            } catch (Exception io) {
                io.printStackTrace();
            }

            return null;

        }

        @Override
        public void onPostExecute(String c) {
            loadingBar.setVisibility(View.GONE);

        }
    }

    /**
     * The handler is created without a Looper while the activity is being constructed on the main
     * thread, so handleMessage runs there and may update views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                // Message 99 only hides the indicator; the task itself sends only message 0.
                case 99:
                    loadingBar.setVisibility(View.GONE);
                    break;
                case 0:

                    try {
                        if (allapps.size() > 0) {

                            // The RecyclerView is looked up and configured only when there is at
                            // least one app to show.
                            recyclerView = findViewById(R.id.apps_recyclerview);

                            recyclerView.setHasFixedSize(true);

                            recyclerView.setLayoutManager(new LinearLayoutManager(InstallApps_Acticvity.this));
                            adapter = new InstalledAppsAdapter(InstallApps_Acticvity.this,allapps);
                            recyclerView.setAdapter(adapter);

                        } else {

                            noText_view.setVisibility(View.VISIBLE);

                        }

                    } catch (Exception io) {
                        io.printStackTrace();
                    }

                    break;
            }

        }
    };

}
