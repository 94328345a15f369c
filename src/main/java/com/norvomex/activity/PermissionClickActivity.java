/*
 * Fills the guide's two texts from int extras and the app name from the application label, then
 * wires the OK button and the root view to one finish listener.
 */
package com.norvomex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import app.permission.listener.PermissionClickFinishListener;
import app.res.Ids;
import app.res.Layouts;

/**
 * Guide shown over a system settings list: names the permission (string ids in the "title" and
 * "des" extras) and shows the finger tapping this app's name in the list. Any tap closes it.
 */
public class PermissionClickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below; the title and des extras are passed to
        // setText(int) as string resource ids.
        setContentView(Layouts.permission_click_activity);
        ((TextView) findViewById(Ids.permission_title)).setText(getIntent().getIntExtra("title", 0));
        ((TextView) findViewById(Ids.permission_des)).setText(getIntent().getIntExtra("des", 0));
        ((TextView) findViewById(Ids.permission_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // One listener instance serves both views, so a tap on the button or anywhere on the
        // background acts the same.
        PermissionClickFinishListener finishListener = new PermissionClickFinishListener(this);
        findViewById(Ids.permission_ok).setOnClickListener(finishListener);
        findViewById(Ids.rootview).setOnClickListener(finishListener);
    }
}
