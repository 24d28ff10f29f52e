/*
 * Handles a tap on the accounts entry: it puts the accounts permission label into the shared
 * static field and then asks the owning list activity to open its details screen.
 */
package app.permission.ui;

import android.view.View;

import com.app.permission.manager.devxsystem.R;
import com.apps.permission.manager.AllPermissionListActivity;

public class AccountsClickListener implements View.OnClickListener {
    public final AllPermissionListActivity activity;

    public AccountsClickListener(AllPermissionListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // This is set before openPermissionDetails is called because the label is passed only
        // through this static field, not as an argument.
        PermissionApplication.permissionName = activity.getResources().getString(R.string.permission_name_accounts);
        activity.openPermissionDetails();
    }
}
