/*
 * Builds the risky-app list from the installed-package snapshot that onCreate takes once with
 * GET_PERMISSIONS. onCreate shows the spinner, wires the back and help buttons, sets up the
 * RecyclerView and starts LoadAppsTask. It then requests a banner ad, and that request runs
 * alongside the scan. The task fills the instance lists and the static riskyAppNames and
 * riskItems, then moves the matching AppItems into riskyAppEntries. The task's onPostExecute and
 * the handler's messages decide what replaces the spinner. Since riskyAppNames and riskItems are
 * static, every instance of this screen shares them, and each load clears them first.
 */
package com.apps.permission.manager;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.DialogCloseClickListener;
import app.permission.ui.DialogDismissClickListener;
import app.permission.ui.NativeAdManager;
import app.permission.ui.PermissionApplication;
import app.permission.ui.PermissionHelper;
import app.ui.permission.HighRiskAppsAdapter;
import app.permission.ui.model.AppItem;
import app.permission.ui.model.PermissionItem;

import com.app.permission.manager.devxsystem.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists user-installed apps whose label appears in PermissionApplication.permissionItems under the
 * Contacts, SMS, Telephone or Storage group. LoadAppsTask does the scan off the main thread, and
 * its results reach the views only through handler.
 */
public class HighRiskyAppActivity extends AppCompatActivity {

    /**
     * Scratch reference that doInBackground points at each newly built AppItem before adding it to
     * the lists, so after a scan it holds the last user app processed.
     */
    public AppItem appEntry;


    /**
     * Holds the same AppItem objects as userAppEntries, in the same order, and is cleared at the
     * start of each load.
     */
    public ArrayList<Object> allAppEntries = new ArrayList<>();
    public ArrayList<PermissionItem> riskItemList = new ArrayList<>();
    public LoadAppsTask loadTask;
    public PackageManager packageManager;
    /**
     * Assigned only when the scan finds at least one risky app; until then the RecyclerView has no
     * adapter.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Taken once in onCreate, so a load scans this snapshot, and apps installed while the screen
     * is open appear only when the activity is created again.
     */
    public List<PackageInfo> installedPackages;
    public ImageView backButton, helpButton;

    public ArrayList<Object> userAppEntries = new ArrayList<>();
    /**
     * The AppItems from userAppEntries whose trimmed label is in riskyAppNames, and the list
     * handed to HighRiskAppsAdapter.
     */
    public ArrayList<Object> riskyAppEntries = new ArrayList<>();
    /**
     * PackageInfo of each kept user app, added in step with userAppEntries.
     */
    public List<PackageInfo> userPackages = new ArrayList<>();

    /**
     * Shared by all instances and refilled by collectPermissionItems one package at a time; each
     * call clears it, so after a scan it holds only the last package's entries.
     */
    public static ArrayList<PermissionItem> riskItems = new ArrayList<>();

    /**
     * The labels of the apps that reach a risky group. It is static and is cleared at the start of
     * every load.
     */
    public static ArrayList<String> riskyAppNames = new ArrayList<>();




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_risky_applist);

        packageManager = getPackageManager();

        // GET_PERMISSIONS makes each PackageInfo carry its requested permissions; the query runs
        // here on the main thread and the task only iterates the result.
        installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);

        emptyText = findViewById(R.id.notext);
        loadingIndicator =  findViewById(R.id.apps_av_loading);

        // Spinner on and empty text off until the handler or onPostExecute decides what to show
        // instead.
        loadingIndicator.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);


        backButton = findViewById(R.id.img_back);
        helpButton = findViewById(R.id.img_help);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on every tap, and requestWindowFeature must run before
                // setContentView for the title bar to be removed.
                final Dialog dialog = new Dialog(HighRiskyAppActivity.this, R.style.TransparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.highrisk_permission_dialog);
                final Button conform_btn_yes = dialog.findViewById(R.id.dialog_conform_btn_yes);
                final Button conform_btn_no = dialog.findViewById(R.id.dialog_conform_btn_no);
                conform_btn_yes.setText("OK");
                conform_btn_no.setText("CANCEL");
                conform_btn_no.setVisibility(View.GONE);
                conform_btn_yes.setOnClickListener(new DialogDismissClickListener(HighRiskyAppActivity.this, dialog));
                conform_btn_no.setOnClickListener(new DialogCloseClickListener(HighRiskyAppActivity.this, dialog));

                dialog.show();

            }
        });
        recyclerView = findViewById(R.id.allapp_recycler_view);


        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The layout manager is already set when the task starts, so the handler only needs to
        // attach an adapter.
        loadTask = new LoadAppsTask();
        loadTask.execute();

        FrameLayout frameLayout=findViewById(R.id.ad_layout);
        NativeAdManager.getInstance(HighRiskyAppActivity.this).loadBannerAd(HighRiskyAppActivity.this, frameLayout);


    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can touch views; message 0 arrives from doInBackground after a completed scan.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 0:
                    try {
                        // An empty result shows the empty text and leaves hiding the spinner to
                        // onPostExecute; a non-empty one hides the spinner and attaches a new
                        // adapter over riskyAppEntries.
                        if (HighRiskyAppActivity.this.riskyAppEntries == null || HighRiskyAppActivity.this.riskyAppEntries.isEmpty()) {
                            HighRiskyAppActivity.this.emptyText.setVisibility(View.VISIBLE);
                        } else if (HighRiskyAppActivity.this.riskyAppEntries.size() > 0) {
                            loadingIndicator.setVisibility(View.GONE);
                            HighRiskyAppActivity.this.adapter = new HighRiskAppsAdapter(HighRiskyAppActivity.this, HighRiskyAppActivity.this.riskyAppEntries);
                            HighRiskyAppActivity.this.recyclerView.setAdapter(HighRiskyAppActivity.this.adapter);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                case 99:
                    loadingIndicator.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    };



    /**
     * Runs the scan on a background thread and returns null; onPreExecute and onPostExecute
     * bracket it with the spinner on the main thread.
     */
    public class LoadAppsTask extends AsyncTask<String, Void, String> {
        LoadAppsTask() {
        }

        public void onPreExecute() {
            HighRiskyAppActivity.this.loadingIndicator.setVisibility(View.VISIBLE);

        }

        public String doInBackground(String... params) {

            try {
                // Per-load lists are cleared first so a repeated run starts from nothing;
                // riskyAppNames is static, so this also clears it for any other instance.
                HighRiskyAppActivity.this.userPackages.clear();
                HighRiskyAppActivity.this.allAppEntries.clear();
                HighRiskyAppActivity.this.userAppEntries.clear();
                HighRiskyAppActivity.riskyAppNames.clear();

                riskItemList.clear();

                for (PackageInfo pak : HighRiskyAppActivity.this.installedPackages) {
                    // Only packages without FLAG_SYSTEM are kept.
                    if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        // The label is stored trimmed, and that trimmed form is what gets matched
                        // against riskyAppNames further down.
                        String appname = HighRiskyAppActivity.this.packageManager.getApplicationLabel(pak.applicationInfo).toString();
                        String packagename = pak.packageName;
                        String version = "";
                        // A second lookup with flags 0 only to read versionName; if the package
                        // has vanished, NameNotFoundException leaves version at its initial value
                        // and the app is still listed.
                        try {
                            version = HighRiskyAppActivity.this.getPackageManager().getPackageInfo(packagename, 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        // firstInstallTime and lastUpdateTime are epoch milliseconds, turned into
                        // text by PermissionApplication.formatDate.
                        String installdate = PermissionApplication.formatDate(pak.firstInstallTime);
                        String updatedate = PermissionApplication.formatDate(pak.lastUpdateTime);
                        Drawable appIcon = HighRiskyAppActivity.this.packageManager.getApplicationIcon(pak.applicationInfo);
                        HighRiskyAppActivity.this.appEntry = new AppItem();
                        HighRiskyAppActivity.this.appEntry.appName = appname.trim();
                        HighRiskyAppActivity.this.appEntry.packageName = packagename.trim();
                        HighRiskyAppActivity.this.appEntry.versionName = version;
                        HighRiskyAppActivity.this.appEntry.installDate = installdate.trim();
                        HighRiskyAppActivity.this.appEntry.updateDate = updatedate.trim();
                        HighRiskyAppActivity.this.appEntry.icon = appIcon;
                        HighRiskyAppActivity.this.appEntry.packageInfo = pak;
                        HighRiskyAppActivity.this.allAppEntries.add(HighRiskyAppActivity.this.appEntry);
                        HighRiskyAppActivity.this.userAppEntries.add(HighRiskyAppActivity.this.appEntry);
                        HighRiskyAppActivity.this.userPackages.add(pak);

                        // isSystem is passed as false because only non-system packages reach this
                        // point; the entries land in the static riskItems, while the risk decision
                        // below reads PermissionApplication.permissionItems.
                        collectPermissionItems(appname, packagename, false, appIcon);
                    }
                }

                // Risk is decided from PermissionApplication.permissionItems. Group names are compared
                // ignoring case, entries flagged isSystem are skipped, and the contains check
                // keeps each label only once.
                for (int i = 0; i < PermissionApplication.permissionItems.size(); i++) {

                    // For example, entries (Maps, Storage), (Maps, SMS) and (Clock, Alarm) add
                    // only "Maps": the second repeats the label and Alarm is not one of the four
                    // groups.
                    if (PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Contacts") || PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("SMS") ||
                            PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Telephone") || PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase("Storage")) {

                        if (!PermissionApplication.permissionItems.get(i).isSystem) {

                            if (!riskyAppNames.contains(PermissionApplication.permissionItems.get(i).appName)) {
                                riskyAppNames.add(PermissionApplication.permissionItems.get(i).appName);
                            }

                        }
                    }

                }

                // Matching is by trimmed label, so any user app whose label equals a risky label
                // is kept, even if two apps share that label.
                for (int i = 0; i < userAppEntries.size(); i++) {


                    AppItem appItem = (AppItem) userAppEntries.get(i);

                    if (riskyAppNames.contains(appItem.appName.trim())) {

                        riskyAppEntries.add(appItem);
                    }
                }

                    // Sent only when the whole try block completes; an exception earlier skips it,
                    // and onPostExecute alone hides the spinner.
                    handler.sendMessage(handler.obtainMessage(0));


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(String result) {
            // This runs on the main thread whether doInBackground succeeded or not.
            HighRiskyAppActivity.this.loadingIndicator.setVisibility(View.GONE);
        }
    }




    // Fills riskItems with one entry per permission of the package that belongs to a permission group.
    public String collectPermissionItems(String appName, String packageName, boolean isSystem, Drawable appIcon) {

        // Clearing here limits riskItems to the package of this call.
        riskItems.clear();
        StringBuilder result = new StringBuilder();

        try {
            // Fetched again by name with GET_PERMISSIONS; for a package that requests no
            // permissions requestedPermissions is null, the loop throws, and the outer catch
            // leaves that package with no entries.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                try {
                    String permissionName = packageInfo.requestedPermissions[i];
                    // Only permissions that PermissionHelper maps to at least one group are
                    // recorded, and just the first group is kept.
                    List<String> permissionGroups = PermissionHelper.getPermissionGroups(this, permissionName);

                    if (permissionGroups.size() != 0) {

                        // isGranted follows checkPermission for this package and isHighRisk
                        // follows whether the base protection level is dangerous: a granted
                        // level-1 (dangerous) permission gives (true, true), an ungranted level-0
                        // (normal) one gives (false, false).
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
        return result.toString();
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


}
