/*
 * Renders AppItem entries as app_row_ads rows showing icon, name, package, version, and install
 * and update dates. Binding takes the item at the position and fills the reused AdsRowHolder. It
 * then sets a row click that writes the item's PackageInfo into the static
 * PermissionApplication.selectedPackage before starting AppApkInfoActivity from this adapter's
 * context.
 */
package app.ui.permission;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.PermissionApplication;
import app.permission.ui.model.AppItem;

import com.app.permission.manager.devxsystem.R;
import com.apps.permission.manager.AppApkInfoActivity;

import java.util.List;

public class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The list is stored as given and not copied, so changes to it need an adapter notification.
     * Each element must be an AppItem to pass the cast in onBindViewHolder.
     */
    public final List<Object> items;

    public InstalledAppsAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching because RecyclerView adds it to the parent. Only
        // one view type exists, so viewType plays no part.
        return new AdsRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_row_ads, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because this adapter builds no other holder type.
        AdsRowHolder adsRowHolder = (AdsRowHolder) holder;
        AppItem item = (AppItem) items.get(position);

        // trim() throws on null, so appName, packageName, installDate and updateDate must be
        // non-null. versionName is shown untrimmed.
        final String appName = item.appName.trim();
        final String appPackage = item.packageName.trim();
        final String appVersion = item.versionName;
        final String appInstalled = item.installDate.trim();
        final String appModify = item.updateDate.trim();

        // Passing a null icon empties the image view, so a reused holder drops the icon of the app
        // it showed before.
        adsRowHolder.iconView.setImageDrawable(item.icon);

        adsRowHolder.appNameView.setText(appName);
        adsRowHolder.packageView.setText(appPackage);
        adsRowHolder.installDateView.setText(appInstalled);
        adsRowHolder.lastModifiedView.setText(appModify);
        adsRowHolder.versionView.setText(appVersion);


        // A new listener per bind holds this bind's item, so a recycled row never acts on the app
        // it showed earlier.
        adsRowHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Intent has no extras, so this static assignment must come before
                // startActivity to hand the package over.
                PermissionApplication.selectedPackage = item.packageInfo;

                context.startActivity(new Intent(context, AppApkInfoActivity.class));

            }
        });
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class AdsRowHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rowLayout;

        public ImageView iconView;
        public TextView appNameView, packageView, installDateView, lastModifiedView, versionView;

        /**
         * Finds the six row views once per inflated row. A missing id in app_row_ads leaves a null
         * field, and the bind then throws.
         */
        public AdsRowHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon_iv);

            rowLayout = itemView.findViewById(R.id.app_row_main_layout);

            appNameView = itemView.findViewById(R.id.appname);
            packageView = itemView.findViewById(R.id.package_tv);
            versionView = itemView.findViewById(R.id.version_tv);
            installDateView = itemView.findViewById(R.id.install_tv);
            lastModifiedView = itemView.findViewById(R.id.lastmodify);


        }
    }
}
