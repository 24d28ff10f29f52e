package com.apps.permission.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.permission.ui.InterstitialAdManager;
import app.permission.ui.NativeAdManager;
import app.permission.ui.PermissionApplication;

import com.app.permission.manager.devxsystem.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The phone of AppHost, with the app's process-wide state fresh for each test: Robolectric keeps
 * an app's static fields from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshPhone() {
        PermissionApplication.permissionItems.clear();
        PermissionApplication.itemList.clear();
        PermissionApplication.packageInfoList.clear();
        PermissionApplication.userAppCount = 0;
        PermissionApplication.systemAppCount = 0;
        PermissionApplication.highRiskCount = 0;
        PermissionApplication.lowRiskCount = 0;
        PermissionApplication.selectedPackage = null;
        NativeAdManager.instance = null;
        InterstitialAdManager.instance = null;
        AppHost.installSampleApps();
    }

    /** Clicks the view and starts the activity the click asked for. */
    static <T extends Activity> T open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return AppHost.startNext(from);
    }

    /** Clicks the view, waits out the 2 s loader, and starts the activity it then asks for. */
    static <T extends Activity> T openAfterLoader(Activity from, int viewId) {
        clickAndWait(from, viewId, 2000);
        return AppHost.startNext(from);
    }

    /** Clicks the view and lets the main thread run for the given time, as the loaders wait. */
    static void clickAndWait(Activity activity, int viewId, long millis) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The latest dialog shows its OK button alone, and OK closes it. */
    static void assertOkOnlyDialogClosesOnOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_conform_btn_no).getVisibility());
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View row(Activity activity, int listId, int position) {
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(position);
    }

    static int rowCount(Activity activity, int listId) {
        return ((ViewGroup) activity.findViewById(listId)).getChildCount();
    }
}
