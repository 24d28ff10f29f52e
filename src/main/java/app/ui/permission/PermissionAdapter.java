/*
 * Binds each PermissionItem to a recycled app_row holder. The switch mirrors isGranted, the name's
 * colour follows isHighRisk, the text is the permission group, and the icon is picked by matching
 * that group against localized names. Each bind also replaces the switch's click listener with one
 * carrying the row's package name, and that listener builds its dialog from this adapter's
 * context.
 */
package app.ui.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.model.PermissionItem;
import app.util.StringHelper;

import com.app.permission.manager.devxsystem.R;

import java.util.ArrayList;

/**
 * Lists PermissionItem permissions, one app_row per item. Each row's switch opens a confirm dialog
 * through ShowPermissionDialogListener.
 */
public class PermissionAdapter extends RecyclerView.Adapter {


    /**
     * The empty list from the initializer is replaced by the constructor's argument, which is kept
     * by reference and not copied.
     */
    public ArrayList<PermissionItem> items = new ArrayList<>();
    /**
     * Used here for colours and strings, and read by ShowPermissionDialogListener to create its
     * Dialog.
     */
    public Context context;
    // Last bound item
    public PermissionItem selectedItem;

    public PermissionAdapter(Context context, ArrayList<PermissionItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_row, parent, false);
        return new PermissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PermissionViewHolder viewHolder = (PermissionViewHolder) holder;

        PermissionItem item = items.get(position);
        // This is reassigned on every bind, so the isHighRisk check below reads this same item.
        selectedItem = item;

        // The permission group is both the displayed text and the key for picking an icon.
        String title = item.permissionGroup;

        // Both branches set the switch because a recycled holder keeps the checked state of its
        // last row. A tap flips the switch on its own before the dialog opens, and the shown state
        // returns to isGranted only on the next bind.
        if (item.isGranted) {
            viewHolder.permissionToggle.setChecked(true);
        } else {
            viewHolder.permissionToggle.setChecked(false);
        }

        // isHighRisk rows are shown in material_red and the rest in action_color. Both branches set a
        // colour for the same recycling reason.
        if (selectedItem.isHighRisk) {
            viewHolder.permissionNameView.setTextColor(context.getResources().getColor(R.color.material_red));
        } else {
            viewHolder.permissionNameView.setTextColor(context.getResources().getColor(R.color.action_color));
        }

        viewHolder.permissionNameView.setText(title);

        // Each check compares the title, ignoring case, with a localized string resource. A title
        // that matches none shows no icon, not the one from the holder's last bind.
        viewHolder.iconView.setBackground(null);
        // These are separate ifs, not else-if, so every check runs, and a later match would
        // override an icon set by an earlier one.
        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_calendar, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.calender);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_camera, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.camera);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_contacts, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.contact);
        }

        // Accounts and contacts share the contact drawable, so either title gives the same icon.
        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_accounts, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.contact);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_location, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.location);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_microphone, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.microphone);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_phone, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.telephone);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_sensors, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.body_sensor);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_sms, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.sms);
        }

        if (StringHelper.resourceEqualsIgnoreCase(context, R.string.permission_name_storage, title)) {
            viewHolder.iconView.setBackgroundResource(R.drawable.storage);
        }

        // A new listener per bind replaces the one left on a recycled switch, and acts on this row's
        // package.
        viewHolder.permissionToggle.setOnClickListener(new ShowPermissionDialogListener(this, item.packageName));
    }

    @Override
    public int getItemCount() {

        // Reads the live size of the caller's list, so the caller's additions count once the
        // adapter is notified.
        return items.size();
    }

    /**
     * Holds the three views found once per inflated row, so app_row must define all three ids.
     */
    public class PermissionViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView permissionNameView;
        public Switch permissionToggle;

        public PermissionViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_iv);
            permissionNameView = itemView.findViewById(R.id.per_name_txt);
            permissionToggle = itemView.findViewById(R.id.permission_toggle);
        }
    }
}
