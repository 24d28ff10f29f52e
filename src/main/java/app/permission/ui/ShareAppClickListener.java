/*
 * Lets the settings screen share the app: a click fills an ACTION_SEND intent with the store link
 * and hands it to a chooser.
 */
package app.permission.ui;

import android.content.Intent;
import android.view.View;

import com.apps.permission.manager.SettingsActivity;

public class ShareAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ShareAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends this app's store link as plain text through the system chooser.
     */
    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // playStoreUrl is joined to the package name with no separator, so it must end right where
        // the id goes.
        share.putExtra(Intent.EXTRA_TEXT, AppConfigApplication.playStoreUrl + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, null));
    }
}
