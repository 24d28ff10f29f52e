/*
 * Checks how the app sorts permissions into named groups, from the helper that maps one permission
 * to its group labels up to the screens that list apps by group, by risk level and by app. Four of
 * the six tests open the dashboard through AppHost, click a tile or card, and wait with runUntil
 * until a list has rows. They then read each row's text views into a list of strings for
 * comparison. The three private readers and openDetails walk rows by index, so their results keep
 * screen order. Every expected list follows from what the sample apps Chat, Notes, Files, Camera
 * Lite and Weather request.
 */
package com.apps.permission.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.permission.ui.PermissionApplication;
import app.permission.ui.PermissionHelper;
import app.permission.ui.model.PermissionItem;

import com.app.permission.manager.devxsystem.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionGroupsTest extends AppTest {

    /**
     * CARDS and LABELS are parallel arrays. Index i pairs a card on the all-permissions screen
     * with the group title its list must show, so both arrays must keep the same length and order.
     */
    private static final int[] CARDS = {R.id.menu_calender_card_view, R.id.menu_camera_card_view,
            R.id.menu_contact_card_view, R.id.menu_account_card_view, R.id.menu_location_card_view,
            R.id.menu_microphone_card_view, R.id.menu_phone_card_view, R.id.menu_sms_card_view,
            R.id.menu_sensors_card_view, R.id.menu_storage_card_view};
    private static final String[] LABELS = {"Calendar", "Camera", "Contacts", "Accounts", "Location",
            "Microphone", "Telephone", "SMS", "Sensors", "Storage"};

    @Test
    public void permissionGroupsGiveTheGroupOfAGroupedPermissionAndNothingForAnUngroupedOne() {
        // Each grouped permission checked here must yield exactly one label. INTERNET must yield
        // an empty list, not null, because isEmpty is called on the result directly.
        assertEquals(Arrays.asList("Telephone"), PermissionHelper.getPermissionGroups(RuntimeEnvironment.getApplication(), "android.permission.CALL_PHONE"));
        assertEquals(Arrays.asList("SMS"), PermissionHelper.getPermissionGroups(RuntimeEnvironment.getApplication(), "android.permission.RECEIVE_MMS"));
        assertTrue(PermissionHelper.getPermissionGroups(RuntimeEnvironment.getApplication(), "android.permission.INTERNET").isEmpty());
    }

    @Test
    public void addPermissionItemsAddsOneItemPerGroupedPermissionWithItsGrantAndRisk() {
        // addPermissionItems reads the static context field, so that field is set first. The items
        // build up in the shared static PermissionApplication.permissionItems list, which is read
        // only after both calls.
        PermissionHelper.context = RuntimeEnvironment.getApplication();
        PermissionHelper.addPermissionItems("Chat", "com.example.chat", false, null);
        PermissionHelper.addPermissionItems("Notes", "com.example.notes", false, null);

        // Each item is flattened into one string, so a single equality check covers the name, the
        // group and all three flags in a fixed order. Notes adds no row at all, which leaves only
        // Chat's three grouped permissions.
        List<String> rows = new ArrayList<>();
        for (PermissionItem item : PermissionApplication.permissionItems) {
            rows.add(item.appName + " " + item.permissionGroup + " granted=" + item.isGranted + " high=" + item.isHighRisk + " system=" + item.isSystem);
        }
        // INTERNET has no group; the camera's level carries the instant flag beside dangerous
        assertEquals(Arrays.asList(
                "Chat Contacts granted=true high=true system=false",
                "Chat SMS granted=false high=true system=false",
                "Chat Camera granted=true high=true system=false"), rows);
    }

    @Test
    public void riskListsSplitTheUserAppsByContactsSmsTelephoneAndStorage() {
        // The high-risk tile starts its screen only after the loader delay shown in ScreensTest,
        // so it needs openAfterLoader. The low-risk tile works with plain open.
        HomeActivity home = AppHost.openDashboard();
        Activity high = openAfterLoader(home, R.id.high_risk_apps);
        AppHost.runUntil(() -> rowCount(high, R.id.allapp_recycler_view) > 0);
        // A user app is high risk when it holds a Contacts, SMS, Telephone or Storage permission:
        // Chat holds Contacts and SMS, and Files holds Storage. Every other user app, including
        // this app listed as Permission Manager, lands in the low list.
        assertEquals(Arrays.asList("Chat", "Files"), names(high));

        Activity low = open(home, R.id.low_risk_apps);
        AppHost.runUntil(() -> rowCount(low, R.id.allapp_recycler_view) > 0);
        assertEquals(Arrays.asList("Permission Manager", "Camera Lite", "Notes", "Weather"), names(low));
    }

    @Test
    public void eachCardOpensTheUserAppsOfItsGroupOnce() {
        Activity groups = open(AppHost.openDashboard(), R.id.rel_all_per);
        for (int i = 0; i < CARDS.length; i++) {
            // The wait is on loadAppsTask reaching FINISHED rather than on a row count, because
            // five of the groups must show an empty list and their row count never rises above
            // zero.
            Perticular_permission_App_Activity list = openAfterLoader(groups, CARDS[i]);
            AppHost.runUntil(() -> list.loadAppsTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
            assertEquals(LABELS[i], text(list, R.id.per_name_txt));
            assertNotNull(LABELS[i], list.findViewById(R.id.per_img).getBackground());
            // Camera is held by Chat and Camera Lite, Contacts and SMS only by Chat, Location only
            // by Camera Lite, and Storage only by Files. Calendar, Accounts, Microphone, Telephone
            // and Sensors expect "[]", which is the toString of an empty list.
            String expected = LABELS[i].equals("Camera") ? "[Chat, Camera Lite]"
                    : LABELS[i].equals("Contacts") || LABELS[i].equals("SMS") ? "[Chat]"
                    : LABELS[i].equals("Location") ? "[Camera Lite]"
                    : LABELS[i].equals("Storage") ? "[Files]" : "[]";
            // The label is passed as the assertion message, so a failure names the card that
            // broke.
            assertEquals(LABELS[i], expected, appNames(list).toString());
        }
    }

    @Test
    public void groupRowsShowGrantAsTheSwitchAndDangerInRedAndOpenTheirApp() {
        AppHost.openDashboard();
        // permissionName is static state that the list activity picks up when it is built, so it
        // is set before each buildActivity call. The later "Camera" assignment leaves the SMS
        // activity, already built, unchanged.
        PermissionApplication.permissionName = "SMS";
        Activity sms = org.robolectric.Robolectric.buildActivity(Perticular_permission_App_Activity.class).setup().get();
        AppHost.runUntil(() -> rowCount(sms, R.id.allapp_recycler_view) > 0);
        PermissionApplication.permissionName = "Camera";
        Activity camera = org.robolectric.Robolectric.buildActivity(Perticular_permission_App_Activity.class).setup().get();
        AppHost.runUntil(() -> rowCount(camera, R.id.allapp_recycler_view) > 0);

        // Both rows are red because SMS and Camera both count as dangerous. The switch shows the
        // grant instead: Chat's SMS item is not granted and its Camera item is.
        int red = sms.getColor(R.color.material_red);
        View smsRow = row(sms, R.id.allapp_recycler_view, 0);
        assertFalse(((Switch) smsRow.findViewById(R.id.permission_toggle)).isChecked());
        assertEquals(red, ((TextView) smsRow.findViewById(R.id.per_name_txt)).getCurrentTextColor());
        View cameraRow = row(camera, R.id.allapp_recycler_view, 0);
        assertTrue(((Switch) cameraRow.findViewById(R.id.permission_toggle)).isChecked());
        assertEquals(red, ((TextView) cameraRow.findViewById(R.id.per_name_txt)).getCurrentTextColor());

        // Clicking the switch does not flip a grant. It starts the details screen of the row's
        // app, which here is Chat, the first Camera row.
        cameraRow.findViewById(R.id.permission_toggle).performClick();
        assertEquals("Chat", text(AppHost.<AppApkInfoActivity>startNext(camera), R.id.appname_tv));
    }

    @Test
    public void appDetailsListOneRowPerGroupOrTheNoPermissionText() {
        Activity installed = open(AppHost.openDashboard(), R.id.rel_install);
        // The wait is for exactly six rows, the full installed count, so each later openDetails
        // search sees every app.
        AppHost.runUntil(() -> rowCount(installed, R.id.apps_recyclerview) == 6);

        AppApkInfoActivity chat = openDetails(installed, "Chat");
        assertEquals("Version:2.4", text(chat, R.id.version_tv));
        assertEquals(Arrays.asList("Contacts", "SMS", "Camera"), groups(chat));
        // notext is hidden as soon as the details list has at least one row.
        assertEquals(View.GONE, chat.findViewById(R.id.notext).getVisibility());
        // the background location this phone doesn't define is left out, and only it
        assertEquals(Arrays.asList("Camera", "Location"), groups(openDetails(installed, "Camera Lite")));

        // Notes requests no grouped permission, so its list stays empty and notext is shown in
        // place of rows.
        AppApkInfoActivity notes = openDetails(installed, "Notes");
        assertEquals(0, rowCount(notes, R.id.permision_recycler_view));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.notext).getVisibility());
    }

    /**
     * Scans a list by index for the row whose appname text matches, clicks that row's main layout
     * and returns the activity the click started. It is package-private and static because
     * ScreensTest reuses it. It throws AssertionError instead of returning null, so a missing app
     * fails the test at once.
     */
    static AppApkInfoActivity openDetails(Activity list, String appName) {
        for (int i = 0; i < rowCount(list, R.id.apps_recyclerview); i++) {
            View row = row(list, R.id.apps_recyclerview, i);
            if (text(row, R.id.appname).equals(appName)) {
                row.findViewById(R.id.app_row_main_layout).performClick();
                return AppHost.startNext(list);
            }
        }
        throw new AssertionError("no row for " + appName);
    }

    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rowCount(list, R.id.allapp_recycler_view); i++) {
            names.add(text(row(list, R.id.allapp_recycler_view, i), R.id.appname));
        }
        return names;
    }

    /**
     * Walks the same list as names but reads per_name_txt, the view the group list rows use for
     * the app name.
     */
    private static List<String> appNames(Activity list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rowCount(list, R.id.allapp_recycler_view); i++) {
            names.add(text(row(list, R.id.allapp_recycler_view, i), R.id.per_name_txt));
        }
        return names;
    }

    /**
     * Reads each group title from the details screen's permission list, in row order.
     */
    private static List<String> groups(Activity details) {
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < rowCount(details, R.id.permision_recycler_view); i++) {
            groups.add(text(row(details, R.id.permision_recycler_view, i), R.id.per_name_txt));
        }
        return groups;
    }
}
