/*
 * Plays a one-shot cooling animation. After padding for the status bar and showing the "title"
 * intent extra, it spins cooling_2 through ten counter-clockwise turns (-3600°) in 3.5 s, then
 * shrinks cooling_fl to zero on both axes in 0.8 s, and registers CoolingAnimatorListener on the
 * set. onDestroy cancels the set if it is still running and stops and releases the bubble view.
 */
package com.dornelor.cleaner.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clean.listener2.CoolingAnimatorListener;
import app.clean.listener2.CoolingBackClick;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.view.BubbleLayout;

public class CoolingActivity extends BaseActivity {


    public LinearLayout ll_ll;
    public LinearLayout tongzhi;
    public TextView tv_title;

    public FrameLayout cooling_fl;
    public ImageView cooling_1;
    public ImageView cooling_2;

    public ImageView cooling_3;
    public BubbleLayout bubble;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooling);

        // Sizes the tongzhi spacer to the status bar height, so these view fields must be
        // populated by the time setContentView returns.
        ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
        params.height = getStatusBarHeight(this);
        tongzhi.setLayoutParams(params);
        ll_ll.setOnClickListener(new CoolingBackClick(this));
        // A missing "title" extra yields null, which TextView shows as empty text.
        tv_title.setText(getIntent().getStringExtra("title"));

        animatorSet = new AnimatorSet();
        ObjectAnimator rotation = ObjectAnimator.ofFloat(cooling_2, View.ROTATION, 0f,-3600f);
        rotation.setDuration(3500);//时间

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cooling_fl, View.SCALE_X, 1, 0);
        scaleX.setDuration(800);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cooling_fl, View.SCALE_Y, 1, 0);
        scaleY.setDuration(800);

        // scaleX and scaleY start together only after the rotation ends, so the whole set lasts
        // about 4.3 s.
        animatorSet.play(scaleX).with(scaleY).after(rotation);
        animatorSet.start();
        animatorSet.addListener(new CoolingAnimatorListener(this));
    }

    public AnimatorSet animatorSet;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancel would otherwise fire their cancel and
        // end callbacks on an activity that is being destroyed.
        if(animatorSet!=null&&animatorSet.isRunning()){
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        if (bubble != null){
            bubble.stop();
            bubble.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
