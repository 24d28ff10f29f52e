/*
 * Handles a tap on a SingleAppAdapter row's switch by storing that row's PackageInfo in the static
 * PermissionApplication.selectedPackage and then starting AppApkInfoActivity from the adapter's
 * context.
 */
package app.ui.permission;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import app.permission.ui.PermissionApplication;

import com.apps.permission.manager.AppApkInfoActivity;

public class AppInfoClickListener implements View.OnClickListener {
    public final SingleAppAdapter adapter;
    public final PackageInfo packageInfo;

    public AppInfoClickListener(SingleAppAdapter adapter, PackageInfo packageInfo) {
        this.adapter = adapter;
        this.packageInfo = packageInfo;
    }

    @Override
    public void onClick(View view) {

        // The package is stored before the launch because the Intent carries no extras, so this
        // static field is the only hand-off to the started activity.
        PermissionApplication.selectedPackage = packageInfo;

        adapter.context.startActivity(new Intent(adapter.context, AppApkInfoActivity.class));
    }
}
