/*
 * Opens this app's own store page. It tries a market: URI first, which a store app can handle, and
 * falls back to the http web page when no activity accepts that intent.
 */
package app.permission.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.apps.permission.manager.SettingsActivity;

public class RateAppClickListener  implements View.OnClickListener {
    public final SettingsActivity activity;

    public RateAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // On API 21 and above, these flags open the store as a separate document task and do not
        // keep that screen once the user leaves it.
        if (Build.VERSION.SDK_INT >= 21) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The fallback intent carries none of those flags; if no browser can handle it either,
            // this second startActivity throws.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
