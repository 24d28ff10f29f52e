/*
 * Runs the app under Robolectric as a phone would: installSampleApps fills the shadow package
 * manager with permission definitions and packages, then openDashboard starts the manifest's
 * launcher activity, builds whatever it asks for next as HomeActivity, and waits for its count
 * task before start prints the counts. Packages must be installed before openDashboard, since the
 * app reads them once it is launched.
 */
package com.apps.permission.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.app.permission.manager.devxsystem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

/**
 * The app's host under Robolectric: a phone with a few apps installed, which launches the
 * manifest's launcher activity as Android does, starts each activity the app asks for, and prints
 * what the dashboard shows. Run it with {@code mvn -q test -Dtest=AppHost}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final int DANGEROUS = PermissionInfo.PROTECTION_DANGEROUS;
    /** The level the platform gives camera, location and microphone permissions. */
    private static final int DANGEROUS_INSTANT = PermissionInfo.PROTECTION_DANGEROUS | PermissionInfo.PROTECTION_FLAG_INSTANT;

    @Test
    public void start() {
        installSampleApps();
        HomeActivity home = openDashboard();
        System.out.println("Dashboard of " + home.getString(R.string.app_name));
        // Each line reads a count TextView only after openDashboard has waited out countTask, so
        // the text is the finished count.
        print(home, "Installed apps", R.id.installed_app_count_txt);
        print(home, "System apps", R.id.system_app_count_txt);
        print(home, "Permission groups", R.id.permission_app_count_txt);
        print(home, "High-risk apps", R.id.highrisk_app_count_txt);
        print(home, "Low-risk apps", R.id.lowrisk_app_count_txt);
    }

    /**
     * Five user apps (two reach contacts, SMS or storage; one asks for nothing; one only for a
     * permission in no group; one first for a permission this phone doesn't define) and two system
     * apps. A name with "+" in front is granted.
     */
    public static void installSampleApps() {
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        definePermission(phone, "android.permission.READ_CONTACTS", DANGEROUS);
        definePermission(phone, "android.permission.SEND_SMS", DANGEROUS);
        definePermission(phone, "android.permission.READ_EXTERNAL_STORAGE", DANGEROUS);
        definePermission(phone, "android.permission.READ_PHONE_STATE", DANGEROUS);
        definePermission(phone, "android.permission.CALL_PHONE", DANGEROUS);
        // The base level of DANGEROUS_INSTANT is still dangerous: 0x1 | 0x1000 = 0x1001, and
        // 0x1001 & PROTECTION_MASK_BASE (0xf) = 0x1, so addPermissionItems marks camera and
        // location as high risk.
        definePermission(phone, "android.permission.CAMERA", DANGEROUS_INSTANT);
        definePermission(phone, "android.permission.ACCESS_FINE_LOCATION", DANGEROUS_INSTANT);
        definePermission(phone, "android.permission.INTERNET", PermissionInfo.PROTECTION_NORMAL);
        install(phone, "com.example.chat", "Chat", false, "+android.permission.READ_CONTACTS", "android.permission.SEND_SMS", "+android.permission.CAMERA", "+android.permission.INTERNET");
        install(phone, "com.example.files", "Files", false, "+android.permission.READ_EXTERNAL_STORAGE");
        // ACCESS_BACKGROUND_LOCATION is not defined above, so if All_Permission groups it,
        // getPermissionInfo throws and addPermissionItems skips it but still scans the two names
        // after it.
        install(phone, "com.example.camera", "Camera Lite", false, "android.permission.ACCESS_BACKGROUND_LOCATION", "+android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION");
        install(phone, "com.example.notes", "Notes", false);
        install(phone, "com.example.weather", "Weather", false, "+android.permission.INTERNET");
        install(phone, "com.android.phone", "Phone", true, "+android.permission.READ_PHONE_STATE", "+android.permission.CALL_PHONE");
        install(phone, "com.android.settings", "Settings", true, "+android.permission.ACCESS_FINE_LOCATION");
    }

    private static void definePermission(ShadowPackageManager phone, String name, int protectionLevel) {
        PermissionInfo permission = new PermissionInfo();
        permission.name = name;
        permission.protectionLevel = protectionLevel;
        phone.addPermissionInfo(permission);
    }

    private static void install(ShadowPackageManager phone, String packageName, String label, boolean system, String... permissions) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // Gives each app a different version, e.g. "Chat" has length 4 and gets "2.4".
        app.versionName = "2." + label.length();
        app.firstInstallTime = 1_700_000_000_000L;
        app.lastUpdateTime = 1_760_000_000_000L;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        app.applicationInfo.targetSdkVersion = 34;
        app.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // With no names, both arrays stay null rather than empty, so Notes reaches the early
        // return on null in addPermissionItems.
        if (permissions.length > 0) {
            app.requestedPermissions = new String[permissions.length];
            app.requestedPermissionsFlags = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                // The two arrays stay index-aligned: "+android.permission.CAMERA" is stored
                // without the "+" and flagged REQUIRED and GRANTED, while a name without the
                // prefix gets REQUIRED alone.
                boolean granted = permissions[i].startsWith("+");
                app.requestedPermissions[i] = granted ? permissions[i].substring(1) : permissions[i];
                app.requestedPermissionsFlags[i] = PackageInfo.REQUESTED_PERMISSION_REQUIRED
                        | (granted ? PackageInfo.REQUESTED_PERMISSION_GRANTED : 0);
            }
        }
        phone.installPackage(app);
    }

    /** Launches the launcher activity of the manifest, and the dashboard once the splash opens it. */
    public static HomeActivity openDashboard() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher activity; without one this is null and launch fails on
        // getComponent.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launch(launcher);
        // peek leaves the Intent queued so startNext can still take it; the loop ends once the
        // splash has asked for its next screen.
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = startNext(splash);
        // AsyncTask reports FINISHED only after onPostExecute has run on the main thread, so the
        // counts are in place before they are read.
        runUntil(() -> home.countTask.getStatus() == AsyncTask.Status.FINISHED);
        return home;
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        // getNextStartedActivity removes the Intent it returns, unlike the peek in openDashboard.
        return (T) launch(shadowOf(from).getNextStartedActivity());
    }

    private static Activity launch(Intent intent) {
        try {
            // The class comes from the Intent's component, so only explicit Intents work;
            // asSubclass throws if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume and makes it visible, so
            // its views exist for findViewById.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread until done holds; the app's tasks work on their own threads. */
    public static void runUntil(BooleanSupplier done) {
        // A wall-clock budget of 10 000 ms, so a condition that never holds ends the test with
        // "timed out" instead of hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // idle runs everything already posted to the main looper, such as results handed back
            // by background work.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds flushes any work posted by the step that made it
        // true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(Activity activity, String label, int countId) {
        System.out.println("  " + label + ": " + ((TextView) activity.findViewById(countId)).getText());
    }
}
