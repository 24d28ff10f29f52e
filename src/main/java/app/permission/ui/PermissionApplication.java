/*
 * Application subclass used as a shared store. It holds static counters, the package manager,
 * package lists, the current app and permission selections, item lists and a date formatter.
 * Because everything is static, the values are shared by all screens until they are overwritten.
 */
package app.permission.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.permission.ui.model.AppItem;
import app.permission.ui.model.PermissionItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PermissionApplication extends Application {

    public static int lowRiskCount;
    public static int highRiskCount;
    public static int userAppCount;
    public static int systemAppCount;
    public static String[] permissionNames;
    public static PackageManager packageManager;
    public static List<PackageInfo> installedPackages;
    public static AppItem appItem;
    public static ArrayList<PermissionItem> permissionItems=new ArrayList<>();
    public static ArrayList<Object> itemList = new ArrayList<>();
    /**
     * The category click listeners set this to the chosen label just before they call
     * openPermissionDetails.
     */
    public static String permissionName;
    public static List<PackageInfo> packageInfoList= new ArrayList<>();
    public static PackageInfo selectedPackage=null;

    /**
     * A new SimpleDateFormat is built on each call in the default time zone; for example, 0 at UTC
     * gives "01-01-1970 00:00".
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDate(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        return format.format(new Date(timeStamp));
    }

}
