/*
 * Click handler bound to one Dialog and its HighRiskyAppActivity; a tap dismisses that dialog and
 * leaves the activity on screen.
 */
package app.permission.ui;

import android.app.Dialog;
import android.view.View;

import com.apps.permission.manager.HighRiskyAppActivity;

public class DialogCloseClickListener implements View.OnClickListener {

    public final HighRiskyAppActivity activity;
    /**
     * Because the field is final, each listener always closes the same dialog it was built with.
     */
    public final Dialog dialog;

    public DialogCloseClickListener(HighRiskyAppActivity highRiskyAppActivity, Dialog dialog) {
        this.activity = highRiskyAppActivity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
