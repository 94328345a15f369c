/*
 * Shows a full-screen native ad loaded for the "charging" placement. The close mark's touch
 * listener gets this activity so it can end it.
 */
package com.norvomex.module.charge.saver;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.charge.listener.ADCloseListener;
import app.charge.listener.LayoutIds;
import app.charge.listener.ViewIds;

import lib.charge.saver.battery.core.util.NativeAdLoader;

/**
 * The full-screen "charging" ad that BatteryView opens when the remote config asks for it; a touch
 * on its close mark ends it, and with no ad to show it ends at once.
 */
public class ADActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View adView = new NativeAdLoader().loadView("charging", LayoutIds.native_ad_full, null);
        // Finishing before setContentView means no empty window is ever shown when the loader has
        // no view to give.
        if (adView == null) {
            finish();
            return;
        }
        setContentView(adView);
        adView.findViewById(ViewIds.ad_right).setOnTouchListener(new ADCloseListener(this));
    }
}
