/*
 * Handles a tap on the storage entry by storing the storage permission label in
 * PermissionApplication.permissionName and then asking the list activity to open permission
 * details.
 */
package app.permission.ui;

import android.view.View;

import com.app.permission.manager.devxsystem.R;
import com.apps.permission.manager.AllPermissionListActivity;

public class StorageClickListener  implements View.OnClickListener {
    public final AllPermissionListActivity activity;

    public StorageClickListener(AllPermissionListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // The order matters: the static name has to hold the storage label before the details
        // screen is opened.
        PermissionApplication.permissionName = activity.getResources().getString(R.string.permission_name_storage);
        activity.openPermissionDetails();
    }
}
