/*
 * Clicking builds a fresh licence dialog from the confirm-dialog layout, reusing its header,
 * message and Yes button and hiding No, so the one button left closes it.
 */
package app.permission.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.permission.manager.devxsystem.R;
import com.apps.permission.manager.SettingsActivity;

public class LicenseClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public LicenseClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the licence notices of what the app bundles in the app's OK-only dialog.
     */
    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity, R.style.TransparentBackground);
        // The title feature must be requested before setContentView, because a window rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.highrisk_permission_dialog);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText(R.string.license_title);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText(R.string.license_notice);
        Button okButton = dialog.findViewById(R.id.dialog_conform_btn_yes);
        okButton.setText("OK");
        // GONE rather than INVISIBLE, so the hidden button takes no room and OK sits alone.
        dialog.findViewById(R.id.dialog_conform_btn_no).setVisibility(View.GONE);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
