/*
 * Shows a screen for choosing between two options kept in the "charge_saver_type" preference:
 * "duck" and "hor_bar". onCreate sizes the top strip to the status-bar height, sets the title,
 * gives the back row a BackPressListener, and shows the marker image of the stored choice. Clicks
 * on both option rows go to one shared ThemeSelectListener. The view fields must already be set,
 * as ThemeActivity_ViewBinding does, when onCreate reads them after setContentView.
 */
package com.dornelor.cleaner.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.system.util.PrefsCache;
import app.clean.listener2.BackPressListener;
import app.clean.listener2.ThemeSelectListener;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;

public class ThemeActivity extends BaseActivity {

    /**
     * Strip at the top whose height is set to the status-bar height.
     */
    public LinearLayout tongzhi;

    public TextView tv_title;

    public LinearLayout ll_ll;


    /**
     * Selection markers; onCreate makes exactly one of the pair visible.
     */
    public ImageView iv_hor_bar;
    public ImageView iv_duck;


    public RelativeLayout rl_hor_bar;
    public RelativeLayout rl_duck;


    /**
     * A single listener instance, built with this activity, serves both option rows.
     */
    public View.OnClickListener clickListener = new ThemeSelectListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        ViewGroup.LayoutParams layoutParams = tongzhi.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        // Setting the params back is what applies the changed height to the view.
        tongzhi.setLayoutParams(layoutParams);
        tv_title.setText(getResources().getText(R.string.side_theme));

        ll_ll.setOnClickListener(new BackPressListener(this));

        // Defaults to "hor_bar" when the preference is unset, and any stored value other than
        // "duck" also shows the hor_bar marker.
        String theme = PrefsCache.getString(this, "charge_saver_type", "hor_bar");
        if ("duck".equals(theme)) {
            iv_duck.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden marker's space, so the rows keep their
            // layout.
            iv_hor_bar.setVisibility(View.INVISIBLE);
        } else {
            iv_duck.setVisibility(View.INVISIBLE);
            iv_hor_bar.setVisibility(View.VISIBLE);
        }

        rl_duck.setOnClickListener(clickListener);
        rl_hor_bar.setOnClickListener(clickListener);

    }

}
