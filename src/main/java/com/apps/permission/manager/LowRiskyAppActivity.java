/*
 * Builds a list of installed non-system apps whose labels are absent from a set of risky app
 * names, and shows it with LowRiskAppsAdapter. onCreate takes a snapshot of the installed
 * packages, prepares the RecyclerView and starts LoadLowRiskyAppsTask. The task's background loop
 * makes an AppItem for each non-system package and calls collectPermissions. That method resolves
 * the group, grant state and danger level of each requested permission and stores them in the
 * static permissionEntries through addPermissionEntry. The task then reads
 * PermissionApplication.permissionItems to build the risky names, moves the remaining items into
 * filteredApps, and sends message 0 so the main-thread handler can attach the adapter or show the
 * notext view.
 */
package com.apps.permission.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.PermissionApplication;
import app.permission.ui.NativeAdManager;
import app.permission.ui.PermissionHelper;
import app.permission.ui.model.AppItem;
import app.permission.ui.model.PermissionItem;
import app.ui.permission.LowRiskAppsAdapter;

import com.app.permission.manager.devxsystem.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists non-system apps whose label is not among the app names holding a non-pro entry in the
 * Contacts, SMS, Telephone or Storage groups of PermissionApplication.permissionItems.
 */
public class LowRiskyAppActivity extends AppCompatActivity {
    /**
     * This field is reassigned for each non-system package, so after the loop it points to the
     * last AppItem built.
     */
    public AppItem appInfo;
    public RecyclerView recyclerView;
    public List<PackageInfo> installedPackages;
    public PackageManager packageManager;
    /**
     * allapps, appInfos and packageInfos are filled in parallel, one element per non-system
     * package. The filter below reads appInfos.
     */
    public ArrayList<Object> allapps = new ArrayList<>();
    public ArrayList<Object> appInfos = new ArrayList<>();
    public List<PackageInfo> packageInfos = new ArrayList<>();

    public RecyclerView.Adapter adapter;
    public LoadLowRiskyAppsTask loadTask;
    public ImageView back_img;
    public TextView noText_view;
    public AVLoadingIndicatorView loadingBar;

    /**
     * Holds the AppItems that pass the risky-name filter; this is the list handed to
     * LowRiskAppsAdapter.
     */
    public ArrayList<Object> filteredApps = new ArrayList<>();

    /**
     * These lists are static, so all instances share them. The task clears riskyAppNames at
     * its start, and collectPermissions clears permissionEntries for every package.
     */
    public static ArrayList<String> riskyAppNames = new ArrayList<>();
    /**
     * Set to this instance in onCreate. Because the field is static, each later instance
     * overwrites it.
     */
    public static Activity currentActivity;
    public ArrayList<PermissionItem> entries = new ArrayList<PermissionItem>();
    public static ArrayList<PermissionItem> permissionEntries = new ArrayList<PermissionItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_risky_applist);

        packageManager = LowRiskyAppActivity.this.getPackageManager();
        // The package list is read once on the main thread, and the task iterates over this
        // snapshot instead of querying again.
        installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
        noText_view = findViewById(R.id.notext);
        loadingBar = findViewById(R.id.apps_av_loading);
        // The indicator is visible from the start here. onPreExecute sets it again, and both
        // onPostExecute and the handler hide it.
        loadingBar.setVisibility(View.VISIBLE);
        noText_view.setVisibility(View.GONE);
        back_img = findViewById(R.id.img_back);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        currentActivity = this;
        recyclerView = findViewById(R.id.allapp_recycler_view);

        recyclerView.setHasFixedSize(true);

        // The layout manager is set here, so the handler only has to attach an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadTask = new LoadLowRiskyAppsTask();
        // execute() runs onPreExecute on the main thread, then runs doInBackground on a worker
        // thread.
        loadTask.execute();
        FrameLayout frameLayout = findViewById(R.id.ad_layout);
        NativeAdManager.getInstance(this).loadBannerAd(this, frameLayout);

    }

    public class LoadLowRiskyAppsTask extends AsyncTask<String, String, String> {


        @Override
        public String doInBackground(String... strings) {

            try {

                packageInfos.clear();
                allapps.clear();
                appInfos.clear();
                riskyAppNames.clear();
                entries.clear();

                Iterator<PackageInfo> iter = installedPackages.iterator();
                while (iter.hasNext()) {
                    PackageInfo pack = iter.next();

                    // Only the FLAG_SYSTEM bit decides. Flags of 0x45 include 0x1, so that package
                    // is skipped, while flags of 0x44 keep it.
                    boolean isSystemPackage = ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);

                    if (isSystemPackage == false) {

                        String app_name = packageManager.getApplicationLabel(pack.applicationInfo).toString();
                        String package_name = pack.packageName;
                        String ver_name = "";

                        // A separate lookup with flags 0 gives the version name. If the package
                        // has disappeared, the name stays as the empty string.
                        try {
                            ver_name = getPackageManager().getPackageInfo(package_name, 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {

                        }
                        String install_date = PermissionApplication.formatDate(pack.firstInstallTime);
                        String updated_date = PermissionApplication.formatDate(pack.lastUpdateTime);
                        Drawable app_icon = packageManager.getApplicationIcon(pack.applicationInfo);

                        appInfo = new AppItem();

                        appInfo.appName = app_name.trim();
                        appInfo.packageName = package_name.trim();
                        appInfo.versionName = ver_name;
                        appInfo.installDate = install_date.trim();
                        appInfo.updateDate = updated_date.trim();
                        appInfo.icon = app_icon;
                        appInfo.packageInfo = pack;

                        allapps.add(appInfo);
                        appInfos.add(appInfo);
                        packageInfos.add(pack);
                        // Rebuilds the static permissionEntries for this one package, replacing
                        // the previous package's entries; isSystem is false, as it isn't a system app.
                        collectPermissions(app_name, package_name, false, app_icon);
                    }

                }

                // The risky set comes from PermissionApplication.permissionItems, not from the entries
                // collected above. Group names are compared ignoring case, only entries with isSystem
                // false count, and the contains check keeps each app name once.
                for (int i = 0; i < PermissionApplication.permissionItems.size(); i++) {
                    // Any group other than these four, such as Camera or Location, never puts an
                    // app on the risky list. "storage" and "STORAGE" both match.
                    if (PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Contacts") || PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("SMS")
                            || PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Telephone") || PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Storage")) {

                        if (!PermissionApplication.permissionItems.get(i).isSystem) {
                            if (!riskyAppNames.contains(PermissionApplication.permissionItems.get(i).appName)) {
                                riskyAppNames.add(PermissionApplication.permissionItems.get(i).appName);
                            }
                        }

                    }
                }

                for (int j = 0; j < appInfos.size(); j++) {
                    AppItem appItem = (AppItem) appInfos.get(j);
                    // The match is exact and case-sensitive against the stored names. For example,
                    // if permissionItems has a non-system "sms" entry for "Notes", the AppItem
                    // labelled "Notes" is left out, while one labelled "Notes Pro" is kept.
                    if (!riskyAppNames.contains(appItem.appName.trim())) {
                        filteredApps.add(appItem);
                    }

                }

                // This message is queued before doInBackground returns. If anything above throws,
                // it is skipped, so neither the list nor the notext view appears, although
                // onPostExecute still hides the indicator.
                handler.sendMessage(handler.obtainMessage(0));

            } catch (Exception io) {
                io.printStackTrace();
            }

            return null;

        }

        @Override
        public void onPreExecute() {

            loadingBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPostExecute(String c) {
            loadingBar.setVisibility(View.GONE);

        }
    }

    /**
     * For each requested permission for which PermissionHelper.getPermissionGroups returns a
     * non-empty list, records one entry
     * that uses the first element as the group name. Each entry is flagged dangerous and allowed
     * as described below.
     */
    public String collectPermissions(String appName, String packageName, boolean isSystem, Drawable icon) {
        // The field is reached through this, but it is static, so the class-wide list is what gets
        // cleared.
        this.permissionEntries.clear();

        StringBuilder sb = new StringBuilder();
        try {
            // requestedPermissions is null for a package that requests no permissions. Reading its
            // length then throws, the outer catch handles it, and the package adds no entries.
            PackageInfo pi = getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

            for (int i = 0; i < pi.requestedPermissions.length; i++) {
                String permName = pi.requestedPermissions[i];

                // A permission whose helper result is empty gets no entry, so only permissions
                // that belong to a group are recorded.
                List<String> groups = PermissionHelper.getPermissionGroups(this, permName);
                try {
                    if (groups.size() != 0) {

                        // The grant check uses the application-wide PackageManager held by
                        // PermissionApplication, not this activity's own.
                        if (PermissionApplication.packageManager.checkPermission(permName, pi.packageName) == PackageManager.PERMISSION_GRANTED) {

                            // The base level is compared, so flag bits beside PROTECTION_DANGEROUS
                            // don't matter.
                            if ((PermissionApplication.packageManager.getPermissionInfo(permName, PackageManager.GET_META_DATA).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                                // Granted and dangerous, so isHighRisk and isGranted are both
                                // true.
                                addPermissionEntry(pi, appName, groups.get(0), packageName, true, true, isSystem, icon);
                            } else {
                                // Granted but not dangerous, so the entry is recorded as low risk
                                // and granted.
                                addPermissionEntry(pi, appName, groups.get(0), packageName, false, true, isSystem, icon);
                            }
                        } else {
                            // For example, a level of 0x11 leaves 0x1 after & 0xf, which equals
                            // PROTECTION_DANGEROUS, so this entry is high risk but not granted.
                            if ((PermissionApplication.packageManager.getPermissionInfo(permName, PackageManager.GET_META_DATA).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                                addPermissionEntry(pi, appName, groups.get(0), packageName, true, false, isSystem, icon);
                            } else {
                                // Neither granted nor dangerous, so both flags are false.
                                addPermissionEntry(pi, appName, groups.get(0), packageName, false, false, isSystem, icon);
                            }
                        }

                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // a permission this phone doesn't define is left out; the others are recorded
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Any other failure, including the package not being found, ends the loop, and entries
            // added before it stay in the list.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Appends to the shared static permissionEntries. Argument order matters: isHighRisk comes
     * before isGranted.
     */
    public static void addPermissionEntry(PackageInfo packageInfo, String appName, String groupName, String packageName, boolean isHighRisk, boolean isGranted, boolean isSystem, Drawable icon) {
        // Each call creates a new PermissionItem, and the packageInfo and icon are stored by
        // reference.
        PermissionItem item = new PermissionItem();
        item.appName = appName;
        item.permissionGroup = groupName;
        item.packageName = packageName;
        item.isHighRisk = isHighRisk;
        item.isGranted = isGranted;
        item.isSystem = isSystem;
        item.packageInfo = packageInfo;
        item.icon = icon;
        permissionEntries.add(item);
    }

    /**
     * This Handler is built during the activity's construction on the main thread, so
     * handleMessage runs there and may update views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 99:
                    loadingBar.setVisibility(View.GONE);
                    break;
                case 0:

                    try {
                        // When filteredApps is empty, no adapter is attached and the notext view
                        // shows.
                        if (filteredApps == null || filteredApps.isEmpty()) {


                            noText_view.setVisibility(View.VISIBLE);

                        } else if (filteredApps.size() > 0) {
                            // The indicator is hidden here as well as in onPostExecute, whichever
                            // of the two runs first.
                            loadingBar.setVisibility(View.GONE);

                            adapter = new LowRiskAppsAdapter(LowRiskyAppActivity.this, filteredApps);
                            recyclerView.setAdapter(adapter);


                        }

                    } catch (Exception io) {
                        io.printStackTrace();
                    }

                    break;
            }

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button opens AppApkInfoActivity as a new screen without finishing this one,
            // and the superclass result is still returned.
            Intent intent = new Intent(this, AppApkInfoActivity.class);

            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
