/*
 * Closes the given dialog on click and takes no other action.
 */
package app.ui.permission;

import android.app.Dialog;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelClickListener(PermissionAdapter adapter, Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
