/*
 * Shows the result page after a cleaning action and loads a native ad into an area sized to fill
 * the screen below a fixed top band. onCreate sets the tracking label from the "from" extra, shows
 * the cleaned size with a binary unit or a no-result message, toggles the statistics block and
 * wires the rating buttons. The ad flow is split over callbacks: loadNativeAd starts a request,
 * static setters let the callback classes store the ad view, text, icon and loaded flag, and
 * reloadNativeAd reuses the stored view. A task posted for two seconds later and animateSuccess
 * drive the closing animations.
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

import app.cleaner.feature.main.listener.Success1DelayTask;
import app.cleaner.feature.main.listener.Success1GoodClick;
import app.cleaner.feature.main.listener.Success1BadClick;
import app.cleaner.feature.main.listener.Success1DeleteClick;
import app.cleaner.feature.main.listener.Success1AdLoadCallback;
import app.clean.listener2.SuccessAdLoadListener;
import app.clean.listener2.Success1BackClickListener;
import app.clean.listener2.Success1AnimationListener;
import app.system.util.SizeFormatter;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.view.SlowScrollView;

public class SuccessActivity1 extends BaseActivity {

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
	public LinearLayout ad_native_2;
	public LinearLayout ad_native_1;
	public LinearLayout success;
	public LinearLayout clean_tongji;
	public TextView tv_lajiwenjian;
	public TextView tv_ram;
	public TextView tv_num;
	public TextView tv_title;
	public SlowScrollView scrollView;

	public String trackName;

	public Animation rotateAnim;
	public boolean animating;

	public Handler handler;

	public DisplayMetrics displayMetrics;
	/**
	 * Ad view, text, icon and loaded flag stay null or false until stored through the static
	 * setters below.
	 */
	public View adView;
	public TextView adTextView;
	/**
	 * Placement name used by both loadNativeAd and reloadNativeAd.
	 */
	public String adPlacement = "success";
	public ImageView adIcon;
	public boolean adLoaded;

	// Accessors used by the listener classes
	public static void callAnimateSuccess(SuccessActivity1 activity) {
		activity.animateSuccess();
	}

	public static String getTrackName(SuccessActivity1 activity) {
		return activity.trackName;
	}

	public static View getAdView(SuccessActivity1 activity) {
		return activity.adView;
	}

	public static boolean isAnimating(SuccessActivity1 activity) {
		return activity.animating;
	}

	public static TextView getAdTextView(SuccessActivity1 activity) {
		return activity.adTextView;
	}

	public static ImageView getAdIcon(SuccessActivity1 activity) {
		return activity.adIcon;
	}

	public static Animation getRotateAnim(SuccessActivity1 activity) {
		return activity.rotateAnim;
	}

	public static boolean isAdLoaded(SuccessActivity1 activity) {
		return activity.adLoaded;
	}

	@Override
	public void onBackPressed() {
		AndroidSdk.track(trackName, "返回键返回", "", 1);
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
		getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
		// ad_native_2 is made as tall as the real screen minus the status bar and the full_ad_top
		// dimension; for example 1920 - 72 - 200 = 1648 pixels. getRealMetrics must run first so
		// heightPixels is filled.
		ViewGroup.LayoutParams layoutParams = ad_native_2.getLayoutParams();
		int height = (int) getResources().getDimension(R.dimen.full_ad_top);
		layoutParams.height = displayMetrics.heightPixels - getStatusBarHeight(this) - height;
		ad_native_2.setLayoutParams(layoutParams);
		// Only clearfile and speedup get their own labels; any other or missing value uses the
		// last one.
		String from = getIntent().getStringExtra("from");
		if (TextUtils.equals("clearfile", from)) {
			trackName = "垃圾清理";
		} else if (TextUtils.equals("speedup", from)) {
			trackName = "内存加速";
		} else {
			trackName = "小火箭清理";
		}
		long size = getIntent().getLongExtra("size", 0);
		rotateAnim = AnimationUtils.loadAnimation(SuccessActivity1.this, R.anim.rotate_ni);
		// Any non-zero size is shown with a unit stepping at powers of 1024, for example 2048 is
		// below 1,048,576 and gets "KB "; zero hides the value and the after-text.
		if (size != 0) {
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
		} else {
			clear_all_danwei.setText(R.string.nor_laji);
			tv_clear_all.setVisibility(View.GONE);
			tv_aft.setVisibility(View.GONE);
		}
		// Here the default is 0, so the statistics block shows unless the caller sends a non-zero
		// code.
		if (getIntent().getIntExtra("code", 0) == 0) {
			clean_tongji.setVisibility(View.VISIBLE);
			long size_1 = getIntent().getLongExtra("size_1", 0);
			long size_2 = getIntent().getLongExtra("size_2", 0);
			long size_3 = getIntent().getIntExtra("size_3", 0);
			tv_lajiwenjian.setText(SizeFormatter.formatSize(size_1));
			tv_ram.setText(SizeFormatter.formatSize(size_2));
			tv_num.setText(size_3 + "");
		} else {
			clean_tongji.setVisibility(View.GONE);
		}
		ll_ll.setOnClickListener(llClickListener);
		// Success1DelayTask runs 2000 ms after creation through the handler made above.
		handler.postDelayed(new Success1DelayTask(this), 2000);
		boolean ratingPrompted = SettingsStore.isRatingPrompted(this);
		if (ratingPrompted) {
			ad_native_1.setVisibility(View.GONE);
		} else {
			good.setOnClickListener(new Success1GoodClick(this));
			bad.setOnClickListener(new Success1BadClick(this));
			delete.setOnClickListener(new Success1DeleteClick(this));
		}
		int showInter = SettingsStore.getShowInter(this);
		// Show-inter 1 requests the native ad; other values hide ad_native_2 so its computed
		// height takes no space.
		if (showInter == 1) {
			loadNativeAd();
		} else {
			ad_native_2.setVisibility(View.GONE);
		}
		// The full-screen ad shows only when the stored full_success setting equals 1.
		if(SettingsStore.loadInt(this,"full_success") == 1){
			AndroidSdk.showFullAd("clean_full");
		}
	}

	/**
	 * Created with the instance, before onCreate, and attached to ll_ll there.
	 */
	public View.OnClickListener llClickListener = new Success1BackClickListener(this);

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public static View setAdView(SuccessActivity1 activity, View adView) {
		activity.adView = adView;
		return adView;
	}

	public static boolean setAdLoaded(SuccessActivity1 activity, boolean adLoaded) {
		activity.adLoaded = adLoaded;
		return adLoaded;
	}

	/**
	 * Passes the stored adView, which is null until setAdView has run, together with a fresh
	 * SuccessAdLoadListener.
	 */
	public void reloadNativeAd(){
		AndroidSdk.reLoadNativeAd(adPlacement, adView, new SuccessAdLoadListener(this));
	}

	/**
	 * Success1AnimationListener handles the rocket animation's events; the success view is made
	 * visible in the same step its entrance starts.
	 */
	public final void animateSuccess(){
		Animation imageAnim = AnimationUtils.loadAnimation(this, R.anim.translate_huojian);
		Animation successAnim = AnimationUtils.loadAnimation(this, R.anim.translate_success);
		success.startAnimation(successAnim);
		success.setVisibility(View.VISIBLE);
		imageAnim.setAnimationListener(new Success1AnimationListener(this));
		// The rocket animation lifts the size header; its end lets the page scroll on.
		ll_size.startAnimation(imageAnim);

	}

	/**
	 * Like the other static setters, returns the value stored so callers can use it inline.
	 */
	public static boolean setAnimating(SuccessActivity1 activity, boolean animating) {
		activity.animating = animating;
		return animating;
	}

	/**
	 * Requests an ad for the "success" placement with the native_ad_full layout; the result
	 * arrives in Success1AdLoadCallback, not as a return value.
	 */
	public final void loadNativeAd() {
		AndroidSdk.loadNativeAd(adPlacement, R.layout.native_ad_full, new Success1AdLoadCallback(this));
	}

	public static TextView setAdTextView(SuccessActivity1 activity, TextView adTextView) {
		activity.adTextView = adTextView;
		return adTextView;
	}

	public static ImageView setAdIcon(SuccessActivity1 activity, ImageView adIcon) {
		activity.adIcon = adIcon;
		return adIcon;
	}
}
