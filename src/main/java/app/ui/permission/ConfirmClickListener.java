/*
 * Handles the confirm button of the permission dialog. It passes the stored package name to
 * AppApkInfoActivity.openAppSettings and then closes the dialog.
 */
package app.ui.permission;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import com.apps.permission.manager.AppApkInfoActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final String packageName;
    public final Dialog dialog;

    public ConfirmClickListener(PermissionAdapter adapter, String packageName, Dialog dialog) {
        this.packageName = packageName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {


        try {

            AppApkInfoActivity.openAppSettings(packageName);

        } catch (ActivityNotFoundException e) {
            // If no activity can handle the request, the trace is printed and the flow falls
            // through to the dismiss below, so the dialog closes either way.
            e.printStackTrace();

        }
        dialog.dismiss();

    }
}
