/*
 * Splash screen that waits two seconds and then hands off to an ad runnable. A stored setting
 * decides whether that runnable shows a native ad or a full-screen ad. onCreate posts one of the
 * two runnables on the shared handler, and onDestroy cancels both. loadNativeAd either shows the
 * native ad with a countdown view or goes straight to MainActivity when no ad view can be shown.
 */
package com.dornelor.cleaner.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.clean.listener2.AdClickListener;
import app.clean.listener2.AdRoundListener;
import app.clean.listener2.FullAdLoadTask;
import app.clean.listener2.NativeAdLoadTask;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.view.LoadTime;

public class LodingActivity extends BaseActivity {
	public LinearLayout ll_ad;
	public View adView;
	public LoadTime load_time;
	public Handler handler;
	public int adFullCount;
	public Runnable fullAdRunnable = new FullAdLoadTask(this);
	public Runnable nativeAdRunnable = new NativeAdLoadTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidSdk.onCreate(this, new AndroidSdk.Builder());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_loding);
		// 时间倒数
		load_time = findViewById(R.id.load_time);
		handler = new Handler();
		adFullCount = 5;
		// 随机数未被使用
		Math.random();
		// 如果缓存读取无广告则不显示全屏
		if (SettingsStore.loadInt(this, "KEY_LOADING") == 0) {
			// A stored KEY_LOADING of 0 skips the full-screen ad entirely and runs the native path
			// after 2000 ms.
			handler.postDelayed(nativeAdRunnable, 2000);
		} else {
			// 先加载全屏广告
			AndroidSdk.loadFullAd("loading_full", null);
			// Removing before posting keeps at most one fullAdRunnable pending on the handler.
			handler.removeCallbacks(fullAdRunnable);
			handler.postDelayed(fullAdRunnable, 2000);
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling both covers whichever branch onCreate took, so no delayed runnable fires
		// against a destroyed activity.
		handler.removeCallbacks(nativeAdRunnable);
		handler.removeCallbacks(fullAdRunnable);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 加载native广告，没有广告时直接进入主界面
	 */
	public final void loadNativeAd() {
		adView = AndroidSdk.peekNativeAdViewWithLayout("loading", R.layout.native_ad_loading, null);
		// With no ad view or no bound container there is nothing to show, so the splash moves on
		// to MainActivity and finishes itself.
		if ((adView == null) || (ll_ad == null)) {
			openActivity(MainActivity.class);
			finish();
			return;
		}
		ll_ad.addView(adView);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.ad_left_in);
		ll_ad.startAnimation(animation);
		// setFillAfter keeps the container at the animation's end state instead of snapping back
		// when the animation ends.
		animation.setFillAfter(true);
		ll_ad.setVisibility(View.VISIBLE);
		// 倒计时
		load_time.setVisibility(View.VISIBLE);
		load_time.startCountdown();
		load_time.setCustomRoundListener(new AdRoundListener(this));

		load_time.setOnClickListener(new AdClickListener(this));
	}

	/**
	 * 加载native广告
	 */
	public static void showAdView(LodingActivity loadingActivity) {
		loadingActivity.loadNativeAd();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		AndroidSdk.onResumeWithoutTransition(this);
	}
}
