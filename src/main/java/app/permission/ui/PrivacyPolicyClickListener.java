/*
 * Click handler on the settings screen that starts eu_consent_PrivacyPolicyActivity with an
 * explicit intent, leaving the settings activity on the back stack beneath it.
 */
package app.permission.ui;

import android.content.Intent;
import android.view.View;

import com.apps.permission.manager.SettingsActivity;
import com.apps.permission.manager.eu_consent_PrivacyPolicyActivity;

public class PrivacyPolicyClickListener  implements View.OnClickListener {
    public final SettingsActivity activity;

    public PrivacyPolicyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // The settings activity serves as both the Context and the starter, so no new-task flag is
        // needed.
        activity.startActivity(new Intent(activity, eu_consent_PrivacyPolicyActivity.class));
    }
}
