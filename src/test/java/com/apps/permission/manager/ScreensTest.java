/*
 * Drives the dashboard and list screens through their views: which screen each tile opens, what
 * rows show, and how the details switch confirms before handing off to system settings. It also
 * covers the help and back controls and the loader shown before the high-risk list. Tests open the
 * dashboard via AppHost, wait for rows with runUntil, then inspect views by id. Started activities
 * are read from Robolectric's shadow of the launching activity. The high-risk tile starts its
 * screen only after a delay on the main looper, so it is reached with openAfterLoader or by idling
 * the looper explicitly.
 */
package com.apps.permission.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.app.permission.manager.devxsystem.R;
import com.wang.avi.AVLoadingIndicatorView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ScreensTest extends AppTest {

    @Test
    public void appListsShowEachAppsVersionAndIcon() {
        HomeActivity home = AppHost.openDashboard();
        Activity installed = open(home, R.id.rel_install);
        Activity system = open(home, R.id.rel_system);
        Activity low = open(home, R.id.low_risk_apps);
        Activity high = openAfterLoader(home, R.id.high_risk_apps);
        // All four lists fill asynchronously, so one wait covers them together before any row is
        // read.
        AppHost.runUntil(() -> rowCount(installed, R.id.apps_recyclerview) > 0 && rowCount(system, R.id.apps_recyclerview) > 0
                && rowCount(low, R.id.allapp_recycler_view) > 0 && rowCount(high, R.id.allapp_recycler_view) > 0);

        // Rows are picked by index, so these checks also pin list order: Chat is second among
        // installed apps, Phone first among system apps, and Files second in the high-risk list.
        assertRow(row(installed, R.id.apps_recyclerview, 1), "Chat", "2.4");
        assertRow(row(system, R.id.apps_recyclerview, 0), "Phone", "2.5");
        assertRow(row(high, R.id.allapp_recycler_view, 1), "Files", "2.5");
        assertRow(row(low, R.id.allapp_recycler_view, 0), "Permission Manager", "1.0");
    }

    /**
     * Checks a row's name, its bare version text without the "Version:" prefix the details screen
     * uses, and that an icon drawable was set.
     */
    private static void assertRow(View row, String name, String version) {
        assertEquals(name, text(row, R.id.appname));
        assertEquals(version, text(row, R.id.version_tv));
        assertNotNull(((ImageView) row.findViewById(R.id.icon_iv)).getDrawable());
    }

    @Test
    public void dashboardTilesAndSettingsIconOpenTheirScreens() {
        HomeActivity home = AppHost.openDashboard();
        assertTrue(open(home, R.id.rel_install) instanceof InstallApps_Acticvity);
        assertTrue(open(home, R.id.rel_system) instanceof SystemApps_Acticvity);
        assertTrue(open(home, R.id.rel_all_per) instanceof AllPermissionListActivity);
        assertTrue(open(home, R.id.low_risk_apps) instanceof LowRiskyAppActivity);
        assertTrue(open(home, R.id.setting_img) instanceof SettingsActivity);
        // A StateListDrawable background means the tile switches its look by state, for example
        // when pressed.
        assertTrue(home.findViewById(R.id.rel_install).getBackground() instanceof StateListDrawable);

        // After the click and a 1900 ms wait nothing has started yet. Another 100 ms of
        // main-looper time, 2000 ms in all, starts the high-risk screen, so the delay lies between
        // those two values.
        clickAndWait(home, R.id.high_risk_apps, 1900);
        assertNull(shadowOf(home).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AppHost.startNext(home) instanceof HighRiskyAppActivity);
    }

    @Test
    public void aRowOpensTheDetailsOfItsApp() {
        HomeActivity home = AppHost.openDashboard();
        Activity installed = open(home, R.id.rel_install);
        Activity system = open(home, R.id.rel_system);
        AppHost.runUntil(() -> rowCount(installed, R.id.apps_recyclerview) > 0 && rowCount(system, R.id.apps_recyclerview) > 0);

        // The details title must match the row clicked, for a user app and a system app alike.
        assertEquals("Weather", text(PermissionGroupsTest.openDetails(installed, "Weather"), R.id.appname_tv));
        assertEquals("Settings", text(PermissionGroupsTest.openDetails(system, "Settings"), R.id.appname_tv));
    }

    @Test
    public void detailsSwitchAsksThenOpensTheSystemSettingsOfTheApp() {
        Activity installed = open(AppHost.openDashboard(), R.id.rel_install);
        AppHost.runUntil(() -> rowCount(installed, R.id.apps_recyclerview) > 0);
        AppApkInfoActivity chat = PermissionGroupsTest.openDetails(installed, "Chat");
        // Chat's rows follow the order Contacts, SMS, Camera, as asserted in PermissionGroupsTest,
        // so fixed indexes pick them.
        View contacts = row(chat, R.id.permision_recycler_view, 0);
        View sms = row(chat, R.id.permision_recycler_view, 1);
        View camera = row(chat, R.id.permision_recycler_view, 2);
        assertTrue(((Switch) contacts.findViewById(R.id.permission_toggle)).isChecked());
        assertFalse(((Switch) sms.findViewById(R.id.permission_toggle)).isChecked());
        assertEquals(chat.getColor(R.color.material_red), ((TextView) sms.findViewById(R.id.per_name_txt)).getCurrentTextColor());
        // dangerous with the instant flag beside it is dangerous too
        assertEquals(chat.getColor(R.color.material_red), ((TextView) camera.findViewById(R.id.per_name_txt)).getCurrentTextColor());

        // The first click only shows a confirm dialog. Pressing No closes it and starts nothing,
        // so the app leaves for settings only on confirmation.
        sms.findViewById(R.id.permission_toggle).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(cancelled.isShowing());
        assertNull(shadowOf(chat).peekNextStartedActivity());

        // A second click builds a new dialog, which is fetched again as the latest instead of
        // reusing the cancelled one.
        sms.findViewById(R.id.permission_toggle).performClick();
        Dialog confirmed = ShadowDialog.getLatestDialog();
        assertEquals("OK", ((TextView) confirmed.findViewById(R.id.dialog_conform_btn_yes)).getText().toString());
        confirmed.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(confirmed.isShowing());
        // On Yes the app does not change the grant itself. It sends the user to the system
        // app-details settings for Chat's package, using a package URI built with Uri.fromParts.
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.fromParts("package", "com.example.chat", null), settings.getData());
    }

    @Test
    public void highRiskHelpShowsADialogThatOkCloses() {
        HomeActivity home = AppHost.openDashboard();
        // The help icon sits on the high-risk screen, so that screen has to pass its loader delay
        // first. The inherited assertOkOnlyDialogClosesOnOk check is shared with the license
        // dialog test.
        Activity high = openAfterLoader(home, R.id.high_risk_apps);
        high.findViewById(R.id.img_help).performClick();
        assertOkOnlyDialogClosesOnOk();
    }

    @Test
    public void backControlsCloseTheLists() {
        HomeActivity home = AppHost.openDashboard();
        // Each pair holds a dashboard tile and the back control on the screen it opens. The
        // low-risk screen uses img_back, while the other three use rel_back.
        int[][] screens = {{R.id.rel_install, R.id.rel_back}, {R.id.rel_system, R.id.rel_back},
                {R.id.rel_all_per, R.id.rel_back}, {R.id.low_risk_apps, R.id.img_back}};
        for (int[] screen : screens) {
            Activity list = open(home, screen[0]);
            list.findViewById(screen[1]).performClick();
            assertTrue(list.isFinishing());
        }
        // The high-risk screen is handled separately because it opens through openAfterLoader, not
        // open.
        Activity high = openAfterLoader(home, R.id.high_risk_apps);
        high.findViewById(R.id.img_back).performClick();
        assertTrue(high.isFinishing());
    }

    @Test
    public void loaderRunsItsDotsWhileTheHighRiskListIsPrepared() {
        HomeActivity home = AppHost.openDashboard();
        // The loader starts hidden. On the tile click it becomes visible with every dot animator
        // started, and it hides again after 2000 ms of main-looper time, the same span after which
        // the screen opens.
        AVLoadingIndicatorView loader = home.findViewById(R.id.apps_av_loading);
        assertEquals(View.GONE, loader.getVisibility());

        home.findViewById(R.id.high_risk_apps).performClick();
        assertEquals(View.VISIBLE, loader.getVisibility());
        for (ValueAnimator dot : loader.getIndicator().animators) {
            assertTrue(dot.isStarted());
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, loader.getVisibility());
    }
}
