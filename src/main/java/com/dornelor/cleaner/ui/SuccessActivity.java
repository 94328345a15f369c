/*
 * Shows the result page after a cleaning action, using intent extras to pick the tracking label
 * and the figure in the header: a size with a binary unit, a temperature, a count, or a no-result
 * message. onCreate also toggles the statistics block, wires the rating buttons unless a rating
 * was already prompted, and gates the native and full-screen ads on stored settings. Two seconds
 * after creation SuccessDelayTask runs; the helper listener classes reach the activity through its
 * static accessors, and animateSuccess starts the success and rocket animations.
 */
package com.dornelor.cleaner.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cleaner.feature.main.listener.SuccessDelayTask;
import app.cleaner.feature.main.listener.SuccessGoodClick;
import app.cleaner.feature.main.listener.SuccessBadClick;
import app.cleaner.feature.main.listener.SuccessDeleteClick;
import app.cleaner.feature.main.listener.SuccessBackClick;
import app.cleaner.feature.main.listener.SuccessAnimationListener;
import app.system.util.SizeFormatter;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.view.AutoNativeAdView;
import com.dornelor.cleaner.view.SlowScrollView;

public class SuccessActivity extends BaseActivity {

	public boolean canExit;

	public ImageView good;
	public TextView bad;
	public ImageView delete;
	public TextView tv_clear_all;
	public TextView clear_all_danwei;
	public TextView tv_aft;
	public LinearLayout ll_ll;
	public LinearLayout tongzhi;
	public LinearLayout ll_size;
	public LinearLayout ad_all;
	public AutoNativeAdView ad_native_2;
	public LinearLayout ad_native_1;
	public LinearLayout success;
	public LinearLayout clean_tongji;
	public TextView tv_lajiwenjian;
	public TextView tv_ram;
	public TextView tv_num;
	public TextView tv_title;
	public SlowScrollView scrollView;

	/**
	 * Tracking label chosen in onCreate from the "from" extra, used by onBackPressed and exposed
	 * through getTrackName.
	 */
	public String trackName;

	public Animation rotateAnim;
	public boolean animating;

	public Handler handler;

	public DisplayMetrics displayMetrics;
	public String adPlacement = "native_overall";

	// Accessors used by the listener classes
	public static void callAnimateSuccess(SuccessActivity activity) {
		activity.animateSuccess();
	}

	public static String getTrackName(SuccessActivity activity) {
		return activity.trackName;
	}

	public static boolean getCanExit(SuccessActivity activity) {
		return activity.canExit;
	}

	public static boolean setAnimating(SuccessActivity activity, boolean animating) {
		activity.animating = animating;
		return animating;
	}

	@Override
	public void onBackPressed() {
		AndroidSdk.track(trackName, "返回键返回", "", 1);
		// Sets RESULT_FIRST_USER before finishing, so the caller's onActivityResult receives that
		// code.
		this.setResult(RESULT_FIRST_USER);
		this.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		AndroidSdk.onResume(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success);
		ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
		params.height = getStatusBarHeight(this);
		tongzhi.setLayoutParams(params);
		handler = new Handler();
		tv_title.setText(R.string.clean_success_title);
		displayMetrics = new DisplayMetrics();
		// getRealMetrics reports the full display size, including the areas taken by system bars.
		getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		String from = getIntent().getStringExtra("from");
		// A missing or unknown "from" value falls through to the last label.
		if (TextUtils.equals("clearfile", from)) {
			trackName = "垃圾清理";
		} else if (TextUtils.equals("speedup", from)) {
			trackName = "内存加速";
		} else if(TextUtils.equals("cooling", from)) {
			trackName = "cpu降温";
		} else if(TextUtils.equals("picture", from)) {
			trackName = "相似图片";
		}else if(TextUtils.equals("notifi", from)) {
			trackName = "通知栏清理";
		}else {
			trackName = "小火箭清理";
		}

		rotateAnim = AnimationUtils.loadAnimation(SuccessActivity.this, R.anim.rotate_ni);
		long size = getIntent().getLongExtra("size", 0);
		int cpu = getIntent().getIntExtra("cpu", 0);
		int num = getIntent().getIntExtra("num", 0);
		// Only the first positive extra is shown, checked in the order size, cpu, num. Units step
		// at powers of 1024: for example size 5,000,000 is at least 1,048,576 but below
		// 1,073,741,824, so the label is "MB ".
		if (size > 0) {
			tv_clear_all.setText(SizeFormatter.formatSizeValue(size));
			if(size < 1024L){
				clear_all_danwei.setText("B ");
			}else if(size < 1024L*1024L){
				clear_all_danwei.setText("KB ");
			}else if(size < 1024L*1024L*1024L){
				clear_all_danwei.setText("MB ");
			}else {
				clear_all_danwei.setText("GB ");
			}
		} else if (cpu > 0) {
			tv_clear_all.setText(cpu + "℃");
			clear_all_danwei.setText("CPU");
			tv_aft.setText(R.string.cooling_1);
		} else if (num > 0) {
			tv_clear_all.setText(num + "");
			clear_all_danwei.setText(R.string.notifi_2);
		} else {
			// With no positive extra, the value and the after-text are hidden and only the
			// no-result string shows.
			clear_all_danwei.setText(R.string.nor_laji);
			tv_clear_all.setVisibility(View.GONE);
			tv_aft.setVisibility(View.GONE);
		}
		// The default is -1, so the statistics block appears only when the caller sends code 0
		// explicitly.
		if (getIntent().getIntExtra("code",-1) == 0) {
			clean_tongji.setVisibility(View.VISIBLE);
			long size_1 = getIntent().getLongExtra("size_1", 0);
			long size_2 = getIntent().getLongExtra("size_2", 0);
			// size_3 is sent as an int and widened to long here.
			long size_3 = getIntent().getIntExtra("size_3", 0);
			tv_lajiwenjian.setText(SizeFormatter.formatSize(size_1));
			tv_ram.setText(SizeFormatter.formatSize(size_2));
			tv_num.setText(size_3 + "");
		} else {
			clean_tongji.setVisibility(View.GONE);
		}
		ll_ll.setOnClickListener(llClickListener);
		// Posted once the views and labels are set; the handler was created on the UI thread, so
		// the task runs there 2000 ms later.
		handler.postDelayed(new SuccessDelayTask(this), 2000);
		boolean ratingPrompted = SettingsStore.isRatingPrompted(this);
		// Once rating was prompted, ad_native_1 is hidden and the rating buttons get no listeners.
		if (ratingPrompted) {
			ad_native_1.setVisibility(View.GONE);
		} else {
			good.setOnClickListener(new SuccessGoodClick(this));
			bad.setOnClickListener(new SuccessBadClick(this));
			delete.setOnClickListener(new SuccessDeleteClick(this));
		}
		int showInter = SettingsStore.getShowInter(this);
		// The second native ad loads only when the stored show-inter value is 1; any other value
		// hides its view.
		if (showInter == 1) {
            ad_native_2.loadAd();
		} else {
			ad_native_2.setVisibility(View.GONE);
		}
		if(SettingsStore.loadInt(this,"full_success") == 1){
			AndroidSdk.showFullAd("clean_full");
		}
	}

	public View.OnClickListener llClickListener = new SuccessBackClick(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * Starts the success view's entrance and the rocket lift on ll_size; SuccessAnimationListener
	 * receives the rocket animation's events.
	 */
	public final void animateSuccess(){
		Animation imageAnim = AnimationUtils.loadAnimation(this, R.anim.translate_huojian);
		Animation successAnim = AnimationUtils.loadAnimation(this, R.anim.translate_success);
		success.startAnimation(successAnim);
		success.setVisibility(View.VISIBLE);
		imageAnim.setAnimationListener(new SuccessAnimationListener(this));
		// The rocket animation lifts the size header; its end lets the page scroll on.
		ll_size.startAnimation(imageAnim);
	}
}
