/*
 * Click handler that makes a view on the settings screen act as back by calling the settings
 * activity's onBackPressed.
 */
package app.permission.ui;

import android.view.View;

import com.apps.permission.manager.SettingsActivity;

public class SettingsBackClickListener  implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
