/*
 * Intro screen shown before notification access is granted. A click on the info text goes to
 * InfoClickListener. When the request with code 110 returns and notification access is present,
 * the screen stores KEY_NOTIFI as true, opens NotifiActivity and closes itself.
 */
package com.dornelor.cleaner.notifi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.util.DimenUtil;
import app.system.core.common.notifi.InfoClickListener;
import app.system.util.PrefsCache;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;

public class NotifiInfoActivity extends BaseActivity {
    public TextView titleView;
    public TextView infoText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notifi_info);
        initViews();
        titleView.setText(R.string.side_notifi);
        infoText.setOnClickListener(new InfoClickListener(this));
    }

    @Override
    public void initViews() {
        infoText = findViewById(R.id.notifi_info_text);
        titleView = findViewById(R.id.tv_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 110 is handled; any other result is ignored.
            case 110:
                // If access is still missing, nothing changes and the user stays on this screen.
                if (DimenUtil.hasNotifiAccess(this)) {
                    PrefsCache.putValue(this,"KEY_NOTIFI",Boolean.valueOf(true));
                    startActivity(new Intent(this,NotifiActivity.class));
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
