package com.apps.permission.manager;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;

import com.app.permission.manager.devxsystem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void splashScansThePhoneAndOpensTheDashboardWithItsCounts() {
        HomeActivity home = AppHost.openDashboard();

        // five sample user apps and this app, which asks only for ungrouped permissions
        assertEquals("6", text(home, R.id.installed_app_count_txt));
        assertEquals("2", text(home, R.id.system_app_count_txt));
        assertEquals("10", text(home, R.id.permission_app_count_txt));
        assertEquals("2", text(home, R.id.highrisk_app_count_txt));
        assertEquals("4", text(home, R.id.lowrisk_app_count_txt));

        // created again, as on rotation, the dashboard still counts each app once
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.runUntil(() -> again.countTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("2", text(again, R.id.highrisk_app_count_txt));
        assertEquals("4", text(again, R.id.lowrisk_app_count_txt));
    }
}
