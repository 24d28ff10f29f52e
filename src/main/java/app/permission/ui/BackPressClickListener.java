/*
 * Click handler that passes a tap on a view to the list activity's onBackPressed, so the view acts
 * like the system back action.
 */
package app.permission.ui;

import android.view.View;

import com.apps.permission.manager.AllPermissionListActivity;

public class BackPressClickListener  implements View.OnClickListener {
    public final AllPermissionListActivity activity;

    public BackPressClickListener(AllPermissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
