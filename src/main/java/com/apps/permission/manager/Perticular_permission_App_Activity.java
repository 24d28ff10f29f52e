/*
 * Shows the apps that use the permission group currently named in
 * PermissionApplication.permissionName. onCreate writes that name to the header, picks a header
 * icon by matching the name against string resources, prepares the RecyclerView and starts
 * LoadPermissionAppsTask. On a background thread, the task scans
 * PermissionApplication.permissionItems into collectedApps, then sends message 0 to the
 * main-thread handler, which attaches SingleAppAdapter or shows the notext view. The static fields
 * createdActivity and resumedActivity record this instance in onCreate and onResume.
 */
package com.apps.permission.manager;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ui.PermissionApplication;
import app.permission.ui.model.PermissionItem;
import app.ui.permission.SingleAppAdapter;

import com.app.permission.manager.devxsystem.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Shows the apps from PermissionApplication.permissionItems whose group name equals
 * PermissionApplication.permissionName, ignoring case, using only entries with isSystem false.
 */
public class Perticular_permission_App_Activity extends AppCompatActivity {
    public ImageView permission_icon;
    public TextView noText_view, permission_name;


    public SingleAppAdapter adapter;
    /**
     * These fields are static, so each new instance overwrites createdActivity in onCreate and
     * resumedActivity in onResume.
     */
    public static Activity createdActivity;
    public static Activity resumedActivity;
    public RecyclerView recyclerView;
    public LoadPermissionAppsTask loadAppsTask;
    public AVLoadingIndicatorView loadingBar;
    /**
     * This result list belongs to one instance; only the task appends to it, and only the handler
     * reads it.
     */
    public ArrayList<PermissionItem> collectedApps  = new ArrayList<>();
    public static ArrayList<String> listedAppNames = new ArrayList<>();
    public RelativeLayout back_rel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_permissions_list);



        noText_view = findViewById(R.id.notext);
        loadingBar = findViewById(R.id.apps_av_loading);
        loadingBar.setVisibility(View.VISIBLE);
        noText_view.setVisibility(View.GONE);
        back_rel =  findViewById(R.id.rel_back);
        back_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        createdActivity = this;
        permission_icon = findViewById(R.id.per_img);
        permission_name = findViewById(R.id.per_name_txt);
        // The header shows the shared name exactly as stored, while the icon checks below compare
        // it ignoring case.
        permission_name.setText(PermissionApplication.permissionName);

        // These checks are separate ifs rather than an else-if chain, so if a name matched several
        // resources, the last match would set the icon; with no match, the layout's own background
        // stays. For example, a stored name "camera" matches a resource "Camera", and the camera
        // drawable is set.
        if(getResources().getString(R.string.permission_name_calendar).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.calender);
        }
        if(getResources().getString(R.string.permission_name_camera).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.camera);
        }
        if(getResources().getString(R.string.permission_name_contacts).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.contact);
        }
        // Accounts uses the same contact drawable as Contacts.
        if(getResources().getString(R.string.permission_name_accounts).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.contact);
        }
        if(getResources().getString(R.string.permission_name_location).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.location);
        }
        if(getResources().getString(R.string.permission_name_microphone).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.microphone);
        }
        if(getResources().getString(R.string.permission_name_phone).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.telephone);
        }
        if(getResources().getString(R.string.permission_name_sensors).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.body_sensor);
        }
        if(getResources().getString(R.string.permission_name_sms).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.sms);
        }
        if(getResources().getString(R.string.permission_name_storage).equalsIgnoreCase(PermissionApplication.permissionName)){
            permission_icon.setBackgroundResource(R.drawable.storage);
        }





        recyclerView = findViewById(R.id.allapp_recycler_view);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadAppsTask = new LoadPermissionAppsTask();
        // onPreExecute runs on this thread before execute() returns, and the scan then runs on a
        // worker thread.
        loadAppsTask.execute();
    }

    public class LoadPermissionAppsTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {

            loadingBar.setVisibility(View.VISIBLE);

        }

        @Override
        public String doInBackground(String... strings) {
            try {

                // listedAppNames is static and cleared on every run. It keeps one item per app
                // name, so an app matching through several permissions is listed once, with its
                // first matching item.
                listedAppNames.clear();
                for (int i = 0;i<PermissionApplication.permissionItems.size();i++){
                    // For example, a permissionName of "Location" accepts entries grouped as
                    // "location" or "LOCATION".
                    if(PermissionApplication.permissionItems.get(i).permissionGroup.equalsIgnoreCase(PermissionApplication.permissionName)){
                        if(!PermissionApplication.permissionItems.get(i).isSystem){
                            if(!listedAppNames.contains(PermissionApplication.permissionItems.get(i).appName)){
                                listedAppNames.add(PermissionApplication.permissionItems.get(i).appName);
                                // The shared PermissionItem object itself is added, not a copy.
                                collectedApps.add(PermissionApplication.permissionItems.get(i));
                            }
                        }

                    }
                }
                // This message is sent before doInBackground returns, so the handler runs ahead of
                // onPostExecute. If the scan throws, no message is sent and only the indicator is
                // hidden.
                handler.sendMessage(handler.obtainMessage(0));

            } catch (Exception io) {
                io.printStackTrace();
            }

            return null;

        }

        @Override
        public void onPostExecute(String c) {

            loadingBar.setVisibility(View.GONE);

        }
    }


    /**
     * The handler is built during construction on the main thread, so handleMessage runs there and
     * may update views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 99:
                    loadingBar.setVisibility(View.GONE);
                    break;
                case 0:

                    try {
                        // An empty result attaches no adapter and shows the notext view.
                        if (collectedApps == null || collectedApps.isEmpty()) {


                            noText_view.setVisibility(View.VISIBLE);

                        } else if (collectedApps.size() > 0) {
                            loadingBar.setVisibility(View.GONE);

                            adapter = new SingleAppAdapter(Perticular_permission_App_Activity.this,collectedApps);

                            recyclerView.setAdapter(adapter);
                            // Asks for a full rebind right after setAdapter.
                            adapter.notifyDataSetChanged();

                        }

                    } catch (Exception io) {
                        io.printStackTrace();
                    }

                    break;
            }

        }
    };

    @Override
    public void onBackPressed() {
        // finish() runs only after f.a() returns normally. super.onBackPressed() is not called, so
        // closing the screen depends on this finish().
        f.a();
        finish();
    }

    @Override
    public void onResume() {
        // super.onResume() is the first statement in the try, and resumedActivity is set only if
        // it returns normally.
        try {
            super.onResume();
            resumedActivity = this;
            // Both paths throw a NullPointerException, which the catch below swallows.
            if (c.b.a.a.b_2.a() != null) {
                throw null;
            }
            throw null;
        }
        catch (Exception e){
            String error = e.toString();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button goes through the onBackPressed override, so f.a() and finish() run
            // before the superclass handler is called.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
