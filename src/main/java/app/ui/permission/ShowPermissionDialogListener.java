/*
 * On each switch tap it builds a fresh untitled Dialog from permission_dialog in the adapter's
 * context and labels its two buttons. It wires them to ConfirmClickListener and
 * CancelClickListener, and both receive this dialog so either one can dismiss it.
 */
package app.ui.permission;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.app.permission.manager.devxsystem.R;

/**
 * Shows a confirm dialog for the row's package. OK opens that package's settings and CANCEL only
 * closes the dialog.
 */
public class ShowPermissionDialogListener implements View.OnClickListener {
    public final PermissionAdapter adapter;
    public final String packageName;

    public ShowPermissionDialogListener(PermissionAdapter adapter, String packageName) {
        this.adapter = adapter;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {


        final Context context = adapter.context;

        final Dialog dialog = new Dialog(context, R.style.TransparentBackground);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);

        Button confirmButton = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button cancelButton = dialog.findViewById(R.id.dialog_conform_btn_no);

        // Labels set here replace whatever text the layout gives the buttons.
        confirmButton.setText("OK");
        cancelButton.setText("CANCEL");

        confirmButton.setOnClickListener(new ConfirmClickListener(adapter, packageName, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(adapter, dialog));

        dialog.show();
    }
}
