package app.permission.ui.model;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

/**
 * One installed app, as a row of the installed, system, high-risk and low-risk lists.
 */
public class AppItem {
    public String appName;
    public String packageName;
    public String versionName;
    public String installDate;
    public String updateDate;
    public Drawable icon;
    public PackageInfo packageInfo;
    public boolean systemApp;
}
