/*
 * Binds each PermissionItem to a single_app_row holder showing the app icon, the app name coloured
 * by isHighRisk, and a switch set from isGranted. The switch's listener is an AppInfoClickListener
 * built on every bind. It carries the row's PackageInfo and reaches the launching context through
 * this adapter's context field.
 */
package app.ui.permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.model.PermissionItem;

import com.app.permission.manager.devxsystem.R;

import java.util.ArrayList;

/**
 * Lists PermissionItem apps with icon, name and switch. Tapping the switch opens AppApkInfoActivity for
 * that row's package.
 */
public class SingleAppAdapter extends RecyclerView.Adapter {


    /**
     * The constructor replaces this empty list with its argument, which is held by reference.
     */
    public ArrayList<PermissionItem> items = new ArrayList<>();
    public Context context;
    /**
     * This is reassigned on every bind to the row being bound, so it names the last bound item,
     * and the checks below read the same item.
     */
    public PermissionItem selectedItem;

    public SingleAppAdapter(Context context, ArrayList<PermissionItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_app_row, parent, false);
        return new SingleAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SingleAppViewHolder viewHolder = (SingleAppViewHolder) holder;

        PermissionItem item = items.get(position);
        selectedItem = item;

        String title = item.appName;
        PackageInfo packageInfo = item.packageInfo;

        // A null icon clears the background, so a recycled row does not keep the previous app's
        // icon.
        viewHolder.iconView.setBackground(item.icon);

        // The switch is set in both branches because a recycled holder keeps its previous checked
        // state. A tap flips the switch itself before the listener runs.
        if (selectedItem.isGranted) {
            viewHolder.permissionToggle.setChecked(true);
        } else {
            viewHolder.permissionToggle.setChecked(false);
        }

        // isHighRisk rows are shown in material_red and the rest in action_color, set both ways for
        // the same recycling reason.
        if (selectedItem.isHighRisk) {
            viewHolder.appNameView.setTextColor(context.getResources().getColor(R.color.material_red));
        } else {
            viewHolder.appNameView.setTextColor(context.getResources().getColor(R.color.action_color));
        }

        viewHolder.appNameView.setText(title);

        // A fresh listener per bind ties the tap to this row's PackageInfo rather than to the
        // holder's previous row.
        viewHolder.permissionToggle.setOnClickListener(new AppInfoClickListener(this, packageInfo));
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class SingleAppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView appNameView;
        public Switch permissionToggle;

        public SingleAppViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_iv);
            appNameView = itemView.findViewById(R.id.per_name_txt);
            permissionToggle = itemView.findViewById(R.id.permission_toggle);
        }
    }
}
