/*
 * Shows one installed app's name, icon and version, and the permissions it requests, for the
 * package read from PermissionApplication.selectedPackage. onCreate fetches that package again
 * with GET_PERMISSIONS and maps each requested permission to its first group through
 * PermissionHelper. It marks each one as dangerous or not and as granted or not, then passes it to
 * addPermissionItem, which keeps at most one entry per group. The resulting list feeds a
 * PermissionAdapter, or the notext view is shown when nothing was collected. Static fields record
 * the latest created and resumed instances, so openAppSettings can launch without a context of its
 * own.
 */
package com.apps.permission.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.PermissionApplication;
import app.permission.ui.PermissionHelper;
import app.ui.permission.PermissionAdapter;
import app.permission.ui.model.PermissionItem;
import app.util.StringHelper;

import com.app.permission.manager.devxsystem.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi"})
public class AppApkInfoActivity extends Activity {
    // Set to the newest instance in onCreate.
    public static Context appContext;
    // openAppSettings launches through this, so an instance must have been created first.
    public static Activity createdActivity;
    public static Activity resumedActivity;
    public ImageView appIcon;
    public TextView appNameView;
    public ImageView backIcon;
    public TextView noTextView;
    public PackageInfo packageInfo;
    public PackageManager packageManager;
    public PermissionAdapter permissionAdapter;
    public ArrayList<PermissionItem> permissionItems = new ArrayList<>();
    public RecyclerView permissionRecyclerView;
    // Groups already added; addPermissionItem uses this to drop later permissions in the same
    // group.
    public ArrayList<String> listedGroups = new ArrayList<>();
    public String packageName;
    public TextView versionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_apkinfo);
        appContext = this;
        createdActivity = this;
        // When no package is selected, packageInfo, packageName and packageManager stay null.
        PackageInfo selected = PermissionApplication.selectedPackage;
        if (selected != null) {
            this.packageInfo = selected;
            this.packageName = selected.packageName;
            this.packageManager = getPackageManager();
        }
        this.noTextView = findViewById(R.id.notext);
        this.noTextView.setVisibility(View.GONE);
        this.backIcon = findViewById(R.id.img_back);
        this.backIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppApkInfoActivity.this.onBackPressed();
            }
        });
        this.appIcon = findViewById(R.id.icon_iv);
        this.appNameView = findViewById(R.id.appname_tv);
        this.versionView = findViewById(R.id.version_tv);
        this.permissionRecyclerView = findViewById(R.id.permision_recycler_view);
        // setHasFixedSize lets RecyclerView skip measuring itself again when only the adapter
        // contents change.
        this.permissionRecyclerView.setHasFixedSize(true);
        this.permissionRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        String appName = getPackageManager().getApplicationLabel(this.packageInfo.applicationInfo).toString();
        this.appNameView.setText(appName);
        this.appIcon.setImageDrawable(getPackageManager().getApplicationIcon(this.packageInfo.applicationInfo));
        this.versionView.setText(StringHelper.startBuilder("Version:").append(this.packageInfo.versionName).toString());
        this.permissionItems.clear();
        try {
            // A fresh lookup supplies requestedPermissions. A null array or an unknown package
            // lands in the outer catch.
            PackageInfo info = getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_PERMISSIONS);
            for (String permissionName : info.requestedPermissions) {
                // Permissions that PermissionHelper.getPermissionGroups returns nothing for are
                // skipped, and only the first returned entry is shown.
                List<String> permissionGroups = PermissionHelper.getPermissionGroups(this, permissionName);
                try {
                    if (permissionGroups.size() != 0) {
                        // the base level, under the flag bits, tells a dangerous permission
                        if (this.packageManager.checkPermission(permissionName, info.packageName) == PackageManager.PERMISSION_GRANTED) {
                            if ((this.packageManager.getPermissionInfo(permissionName, PackageManager.GET_META_DATA).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                                addPermissionItem(appName, permissionGroups.get(0), this.packageName, true, true);
                            } else {
                                addPermissionItem(appName, permissionGroups.get(0), this.packageName, false, true);
                            }
                        } else if ((this.packageManager.getPermissionInfo(permissionName, PackageManager.GET_META_DATA).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                            addPermissionItem(appName, permissionGroups.get(0), this.packageName, true, false);
                        } else {
                            addPermissionItem(appName, permissionGroups.get(0), this.packageName, false, false);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // a permission this phone doesn't define is left out; the others still show
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list leaves the recycler without an adapter and shows the notext view instead.
        if (this.permissionItems != null) {
            if (this.permissionItems.size() > 0) {
                this.permissionAdapter = new PermissionAdapter(this, this.permissionItems);
                this.permissionRecyclerView.setAdapter(this.permissionAdapter);
                this.permissionAdapter.notifyDataSetChanged();
                return;
            }
            this.noTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            resumedActivity = this;
            if (c.b.a.a.b_2.a() != null) {
                throw null;
            }
            throw null;
        } catch (Exception e) {
            e.toString();
            return;
        }
    }

    public static void openAppSettings(String packagename) {
        // This action, given a package: URI, opens the system details screen for that one app.
        Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.fromParts("package", packagename, null));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // the recents list once the user leaves it.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        createdActivity.startActivity(i);
    }

    // Adds an item only for a group not yet listed, so the first permission mapped to a group sets
    // that row's flags. If an ungranted permission comes first and a granted one in the same group
    // follows, the row shows as not granted.
    public final void addPermissionItem(String appName, String permissionGroup, String packageName, boolean isHighRisk, boolean isGranted) {
        PermissionItem item = new PermissionItem();
        item.appName = appName;
        item.permissionGroup = permissionGroup;
        item.packageName = packageName;
        item.isHighRisk = isHighRisk;
        item.isGranted = isGranted;
        if (!this.listedGroups.contains(permissionGroup)) {
            this.listedGroups.add(permissionGroup);
            this.permissionItems.add(item);
        }
    }
}
