package app.permission.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;

import app.permission.ui.model.PermissionItem;

import com.app.permission.manager.devxsystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's permission-group helpers. context is the one they read resources and the package
 * manager through; SplashActivity sets it before the scan.
 */
public class PermissionHelper {

    public static Context context;

    /**
     * Throws a NullPointerException with the message when reference is null, else returns it.
     */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * The labels of the groups that hold the platform permission, in the order of All_Permission,
     * whose items come in pairs: a permission, then its group's label. Empty for an ungrouped one.
     */
    public static List<String> getPermissionGroups(Context context, String permission) {
        String[] pairs = context.getResources().getStringArray(R.array.All_Permission);
        ArrayList<String> groups = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i].equals(permission)) {
                groups.add(pairs[i + 1]);
            }
        }
        return groups;
    }

    /**
     * Appends one PermissionItem to PermissionApplication.permissionItems for each grouped permission the
     * package asks for, under the first group's label: granted by checkPermission, high risk when
     * the base of its protectionLevel is PROTECTION_DANGEROUS. A package that asks for nothing adds
     * none, and a permission the phone doesn't define is left out.
     */
    public static void addPermissionItems(String appName, String packageName, boolean isSystem, Drawable icon) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            if (packageInfo.requestedPermissions == null) {
                return;
            }
            for (String permission : packageInfo.requestedPermissions) {
                List<String> groups = getPermissionGroups(context, permission);
                if (groups.isEmpty()) {
                    continue;
                }
                int protectionLevel;
                try {
                    protectionLevel = packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA).protectionLevel;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }
                PermissionItem item = new PermissionItem();
                item.appName = appName;
                item.permissionGroup = groups.get(0);
                item.packageName = packageName;
                item.isHighRisk = (protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
                item.isGranted = packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
                item.isSystem = isSystem;
                item.packageInfo = packageInfo;
                item.icon = icon;
                PermissionApplication.permissionItems.add(item);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // an unknown package adds nothing
            e.printStackTrace();
        }
    }
}
