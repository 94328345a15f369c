/*
 * Fills the same title, description and app-name views as the click guide from int extras and the
 * application label. Unlike that guide, OK and the background get separate listener classes.
 */
package com.norvomex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import app.permission.listener.PermissionSwitchCloseListener;
import app.permission.listener.PermissionSwitchFinishListener;
import app.res.Ids;
import app.res.Layouts;

/**
 * Guide shown over a system settings screen: names the permission (string ids in the "title" and
 * "des" extras) and shows this app's row with its switch turned on. The OK button and a tap
 * outside the card close it.
 */
public class PermissionSwitchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; the title and des extras reach
        // setText(int) as string resource ids.
        setContentView(Layouts.permission_switch_activity);
        ((TextView) findViewById(Ids.permission_title)).setText(getIntent().getIntExtra("title", 0));
        ((TextView) findViewById(Ids.permission_des)).setText(getIntent().getIntExtra("des", 0));
        ((TextView) findViewById(Ids.permission_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The two listeners are distinct classes, so a tap on OK and a tap outside the card can
        // act differently.
        findViewById(Ids.permission_ok).setOnClickListener(new PermissionSwitchFinishListener(this));
        findViewById(Ids.rootview).setOnClickListener(new PermissionSwitchCloseListener(this));
    }
}
