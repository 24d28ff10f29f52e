package com.apps.permission.manager;

import static org.junit.Assert.assertEquals;

import com.app.permission.manager.devxsystem.R;

import org.junit.Test;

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
    }
}
