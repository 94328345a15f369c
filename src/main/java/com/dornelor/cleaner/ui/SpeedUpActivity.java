/*
 * Drives the memory speed-up screen: onCreate sets up the header and the app list, then
 * loadMemoryInfo reads running memory and starts a counter thread and a scan thread, and
 * triggerWorker can start a further worker thread. The listener and task classes read and write
 * totalMemory, freedMemory and cleanApp through the static accessors, so those fields are the
 * state this screen shares with its threads. As the counted memory grows, animateBackground shifts
 * the title color in up to two one-time steps.
 */
package com.dornelor.cleaner.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.cleaner.adapter.SoftListAdapter;
import app.clean.listener2.SpeedUpAdTask;
import app.clean.listener2.SpeedUpBackClick;
import app.clean.listener2.SpeedUpScrollListener;
import app.clean.listener2.SpeedUpScanner;
import app.clean.listener2.SpeedUpCounter;
import app.clean.listener2.SpeedUpClearClick;
import app.cleaner.feature.main.listener.SpeedUpWorker;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;

public class SpeedUpActivity extends BaseActivity {

	public CleanApplication cleanApp;
	public ListView listView;
	public TextView bt_clear;
	public TextView tv_speed;
	public TextView tv_title;
	public LinearLayout ll_ll;
	public LinearLayout tongzhi;
	public TextView tv_run_size_all;
	public LinearLayout ll_title_back;
	public TextView tv_danwei;
	public TextView tv_speed_tihsi;
	public ImageView iv_touying;

	public SoftListAdapter adapter;
	public ActivityManager activityManager;
	public long totalMemory;
	public long freedMemory;
	public Handler handler;
	public boolean started;
	/**
	 * Both flags start true and are cleared the first time their color step runs, so each
	 * background animation plays at most once per activity instance.
	 */
	public boolean midAnimated = true;
	public boolean highAnimated = true;

	// Accessors used by the listener classes
	public static CleanApplication getApp(SpeedUpActivity activity) {
		return activity.cleanApp;
	}

	public static long getTotalMemory(SpeedUpActivity activity) {
		return activity.totalMemory;
	}

	public static long getFreedMemory(SpeedUpActivity activity) {
		return activity.freedMemory;
	}

	public static void triggerWorker(SpeedUpActivity activity) {
		activity.startWorker();
	}

	public static long setTotalMemory(SpeedUpActivity activity, long totalMemory) {
		activity.totalMemory = totalMemory;
		return totalMemory;
	}

	public static long setFreedMemory(SpeedUpActivity activity, long freedMemory) {
		activity.freedMemory = freedMemory;
		return freedMemory;
	}

	public static void updateBackground(SpeedUpActivity activity, long value) {
		activity.animateBackground(value);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Built when the instance is constructed, before onCreate runs, with this activity as its
	 * owner.
	 */
	public View.OnClickListener clickListener = new SpeedUpClearClick(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1 from a started activity passes freedMemory back under "memory" with result code
		// 2, then leaves through onBackPressed so the tracking and the optional return to
		// MainActivity also run.
		if(resultCode == 1){
			Intent intent = new Intent();
			intent.putExtra("memory",freedMemory);
			this.setResult(2,intent);
			onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speed_up);
		handler = new Handler();
		cleanApp = (CleanApplication) this.getApplication();
		// The ad task is posted to run 600 ms later only when the stored full_speedup setting
		// equals 1; the handler must already exist for this.
		if (SettingsStore.loadInt(this, "full_speedup") == 1) {
			handler.postDelayed(new SpeedUpAdTask(this), 600);
		}
		started = true;
		// Sizes the tongzhi strip to the status bar height; the view fields must already be bound
		// from the layout when this runs.
		ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
		params.height = getStatusBarHeight(this);
		tongzhi.setLayoutParams(params);
		ll_ll.setOnClickListener(new SpeedUpBackClick(this));
		tv_title.setText(getText(R.string.main_list1));
		activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		bt_clear.setText(R.string.main_ing);
		adapter = new SoftListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new SpeedUpScrollListener(this));
		// Called last so cleanApp, the adapter and the scroll listener are all in place before any
		// background thread starts.
		loadMemoryInfo();
	}

	@Override
	public void onBackPressed() {
		AndroidSdk.track("内存加速", "清理过程", "返回键返回", 1);
		String from = getIntent().getStringExtra("from");
		// Only when opened with from equal to "notifi" does leaving open MainActivity first; every
		// path then finishes this screen.
		if ("notifi".equals(from)) {
			openActivity(MainActivity.class);
		}
		this.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		AndroidSdk.onResumeWithoutTransition(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public final void loadMemoryInfo() {
		totalMemory = cleanApp.getRunningMemory();
		refreshSpeed(totalMemory);
		new Thread(new SpeedUpScanner(this)).start();
	}

	public final void startWorker() {
		new Thread(new SpeedUpWorker(this)).start();
	}

	/**
	 * Each call starts a fresh SpeedUpCounter thread for the given value; no earlier counter
	 * thread is reused or stopped here.
	 */
	public void refreshSpeed(long value) {
		new Thread(new SpeedUpCounter(this,value)).start();
	}

	/**
	 * Thresholds are 100*1024*1024 (104,857,600) and 200*1024*1024 (209,715,200): a value in the
	 * middle band fades clear1 to clear2, a larger one fades clear2 to clear3, and anything at or
	 * below the lower bound does nothing. For example 157,286,400 takes the first step once; a
	 * value that jumps past the upper bound without passing the middle band runs only the second
	 * fade.
	 */
	public final void animateBackground(long memory) {
		if(memory > 100*1024*1024&&memory <= 200*1024*1024){
            if (midAnimated){
				midAnimated = false;
				ObjectAnimator anim1 = ObjectAnimator.ofInt(ll_title_back, "backgroundColor",
						getResources().getColor(R.color.clear1), getResources().getColor(R.color.clear2));
				anim1.setDuration(2000);
				anim1.setRepeatCount(0);
				anim1.setEvaluator(new ArgbEvaluator());
				anim1.start();
			}
        }else if(memory > 200*1024*1024&&highAnimated){
			highAnimated = false;
            ObjectAnimator anim2 = ObjectAnimator.ofInt(ll_title_back, "backgroundColor",
                    getResources().getColor(R.color.clear2), getResources().getColor(R.color.clear3));
            anim2.setDuration(2000);
            anim2.setRepeatCount(0);
            anim2.setEvaluator(new ArgbEvaluator());
            anim2.start();
		}
	}
}
