package app.permission.ui.model;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/**
 * One grouped permission of one app: the group's label, whether the permission is dangerous
 * (isHighRisk) and granted, and whether the app is a system app.
 */
public class PermissionItem {
    public String appName;
    public String permissionGroup;
    public String packageName;
    public boolean isHighRisk;
    public boolean isGranted;
    public boolean isSystem;
    public PackageInfo packageInfo;
    public Drawable icon;
}
