/*
 * Device status screen that fills RAM and storage usage bars and brand, model and IMEI fields. It
 * also tracks CPU and battery temperatures, which drop when a cooling screen returns a result.
 * onCreate sets up the status-bar spacer, title and back button, and picks a native or full-screen
 * ad from stored settings. It then calls loadDeviceStats, which registers batteryReceiver and
 * starts a temperature request and a camera-info thread; onDestroy unregisters the receiver.
 * Static accessors let helper objects that hold only the activity reference read and write cpuTemp
 * and batteryTemp.
 */
package com.dornelor.cleaner.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clean.listener2.BackClickListener;
import app.clean.listener2.BatteryReceiver;
import app.clean.listener2.CameraInfoRunnable;
import app.clean.listener2.FullAdRunnable;
import app.clean.listener2.PhoneMenuClickListener;
import app.clean.listener2.TemperatureListener;
import app.scan.task.CameraUtils;
import app.scan.task.DeviceInfo;
import app.scan.task.StoragePathUtil;
import app.cleaner.feature.main.device.TemperatureUtils;
import app.system.util.SettingsStore;
import app.system.util.SizeFormatter;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;

public class PhoneActivity extends BaseActivity {

	public DeviceInfo deviceInfo;
	// cpu温度
	public int cpuTemp;
	// 电池温度
	public int batteryTemp;
	// 是否为第一次结果（温度更新）
	public boolean isFirstResult = true;
	public ProgressBar pb_cpu_wendu;
	public TextView tv_cpu_wendu;
	public LinearLayout ll_ll;
	public TextView tv_title;
	public Handler handler;
	public LinearLayout tongzhi;
	public ProgressBar pb_battery_wendu;
	public TextView tv_battery_wendu;
	public ProgressBar pb_ram;
	public TextView tv_ram_shiyong;
	public TextView tv_ram_all;
	public ProgressBar pb_sd_card;
	public TextView tv_sd_card_shiyong;
	public TextView tv_sd_card_all;
	public ProgressBar pb_battery_level;
	public TextView tv_level_s;
	public TextView tv_level_all;
	public TextView tv_pinpai;
	public TextView tv_xinghao;
	public TextView tv_shexiang_h;
	public TextView tv_shexiang_q;
	public TextView tv_imei;
	public TextView tv_ram_all_size;
	public TextView tv_phone_all_size;
	public TextView tv_jiangwen;
	public TextView tv_ram_qingli;
	public TextView tv_file_qingli;
	public TextView tv_baohu;
	public LinearLayout ll_ad;
	public View adView;
	public RelativeLayout rl_imei;
	/**
	 * One listener instance, built with the activity, serves all four action buttons wired in
	 * bindClickListeners.
	 */
	public View.OnClickListener clickListener = new PhoneMenuClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_phone_msg);
		// status bar
		ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
		params.height = getStatusBarHeight(this);
		tongzhi.setLayoutParams(params);
		// tv title
		tv_title.setText(R.string.phone_msg);
		// 返回
		ll_ll.setOnClickListener(new BackClickListener(this));
		// 初始化deviceinfo
		deviceInfo = DeviceInfo.getInstance(this);
		// 全屏广告
		handler = new Handler();
		// 读取缓存获取广告显示层级
		if (SettingsStore.getShowInter(this) == 0) {
			// 显示native广告
			showNativeAd();
		} else {
			// A full-screen ad is posted only when the show level is non-zero and full_msg is
			// exactly 1; any other value shows no ad. post runs the runnable on a later pass of
			// the main loop, after onCreate returns.
			if (SettingsStore.loadInt(this, "full_msg") == 1) {
				handler.post(new FullAdRunnable(this));
			}
		}

		loadDeviceStats();
		bindClickListeners();

		AndroidSdk.track("手机状态和信息", "进入次数", "", 1);
	}

	/**
	 * loadDeviceStats runs on every onCreate path and registers batteryReceiver, so the unregister
	 * here has a matching registration. The field is declared further down, but it is initialised
	 * at construction, before any lifecycle call.
	 */
	@Override
	public void onDestroy() {
		// 删除广播接收
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	/**
	 * 电量变化的广播接收
	 */
	public BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	@SuppressWarnings("deprecation")
	public final void loadDeviceStats() {
		TemperatureUtils.requestReading(new TemperatureListener(this));
		// 注册receiver
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// ram内存
		long availRam = StoragePathUtil.getAvailableRam(this); // 获取剩余RAM
		long totalRam = StoragePathUtil.getTotalRam(); // 获取全部RAM
		long usedRam = totalRam - availRam; // 获取使用RAM
		// Multiplying in long before dividing avoids int overflow on byte counts, and the division
		// truncates. For example, 3 GB used of 4 GB gives 300/4 = 75, which updateProgressBar
		// colours with huang_progress.
		int pb_ram_progress = (int) ((usedRam * 100) / totalRam);
		// 设置progress
		updateProgressBar(pb_ram, pb_ram_progress);
		// 设置使用量
		tv_ram_all.setText(SizeFormatter.formatSize(totalRam));
		tv_ram_shiyong.setText(SizeFormatter.formatSize(usedRam));
		// 存储
		long totalStorage = StoragePathUtil.getTotalStorage(); // 获取全部存储
		long availStorage = StoragePathUtil.getAvailableStorage();// 获取剩余存储
		long usedStorage = totalStorage - availStorage;
		int pb_sdcard_progress = (int) ((usedStorage * 100) / totalStorage);
		// 设置progress
		updateProgressBar(pb_sd_card, pb_sdcard_progress);
		tv_sd_card_shiyong.setText(SizeFormatter.formatSize(usedStorage));
		tv_sd_card_all.setText(SizeFormatter.formatSize(totalStorage));
		// 手机信息
		tv_pinpai.setText(deviceInfo.getBrand());
		tv_xinghao.setText(deviceInfo.getModel());
		// 摄像头信息的结果未被使用
		CameraUtils.getMegapixels(CameraUtils.getFrontCameraId());
		CameraUtils.getMegapixels(CameraUtils.getBackCameraId());
		String imei = deviceInfo.getImei();
		// A null IMEI hides the whole row rather than showing an empty value.
		if (imei != null) {
			tv_imei.setText(imei);
		} else {
			rl_imei.setVisibility(View.GONE);
		}
		// 底部的内存和空间总大小
		tv_ram_all_size.setText(SizeFormatter.formatSize(totalRam));
		tv_phone_all_size.setText(SizeFormatter.formatSize(totalStorage));
		// Camera details are gathered on a separate thread, started last, after all the directly
		// set fields.
		new Thread(new CameraInfoRunnable(this)).start();
	}

	/**
	 * Matches on the end of the language code: en and es return true, fr returns false.
	 */
	public final boolean isEnglishLocale() {
		String lang = getResources().getConfiguration().locale.getLanguage();
		return (lang.endsWith("en") || lang.endsWith("es"));
	}

	public void updateProgressBar(ProgressBar pb, int progress) {
		// Bands are below 40 green_progress, 40 to 79 huang_progress, and 80 and above
		// hong_progress, so a value of 80 takes the hong branch. The drawable is swapped before
		// setProgress applies the value.
		if (progress >= 40 && progress < 80) {
			pb.setProgressDrawable(this.getResources().getDrawable(R.drawable.huang_progress));
		} else if (progress >= 80) {
			pb.setProgressDrawable(this.getResources().getDrawable(R.drawable.hong_progress));
		} else {
			pb.setProgressDrawable(this.getResources().getDrawable(R.drawable.green_progress));
		}
		pb.setProgress(progress);
	}

	public final void bindClickListeners() {
		tv_jiangwen.setOnClickListener(clickListener);
		tv_ram_qingli.setOnClickListener(clickListener);
		tv_file_qingli.setOnClickListener(clickListener);
		tv_baohu.setOnClickListener(clickListener);
	}

	/**
	 * 显示本地广告
	 */
	public final void showNativeAd() {
		// An earlier adView is released through destroyNativeAdView before a replacement is
		// peeked.
		if (AndroidSdk.hasNativeAd("Msg_Clean")) {
			if (adView != null) {
				AndroidSdk.destroyNativeAdView("Msg_Clean", adView);
			}
			adView = AndroidSdk.peekNativeAdViewWithLayout("Msg_Clean", R.layout.native_ad, null);

			if ((adView == null) || (ll_ad == null)) {
				ll_ad.setVisibility(View.GONE);
				return;
			}
			ll_ad.addView(adView);
		} else {
			ll_ad.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 请求码是5，返回码是2
		if (requestCode == 5 && resultCode == 2) {
			// 降低temp，显示新温度
			batteryTemp -= data.getIntExtra("_cooling_", 0);
			// 第一次的时候也给cpu降温
			if (isFirstResult) {
				isFirstResult = false;
				cpuTemp -= data.getIntExtra("_cooling_", 0);
			}
			// Battery bands are below 42 green, 42 to 49 huang_progress, and 50 and above
			// hong_progress; the CPU block below uses 45 and 65 as its limits.
			if (batteryTemp >= 42 && batteryTemp < 50) {
				pb_battery_wendu.setProgressDrawable(this.getResources().getDrawable(R.drawable.huang_progress));
			} else if (batteryTemp >= 50) {
				pb_battery_wendu.setProgressDrawable(this.getResources().getDrawable(R.drawable.hong_progress));
			} else {
				pb_battery_wendu.setProgressDrawable(this.getResources().getDrawable(R.drawable.green_progress));
			}
			pb_battery_wendu.setProgress(batteryTemp);
			tv_battery_wendu.setText(String.valueOf(batteryTemp) + "℃");
			if (cpuTemp >= 45 && cpuTemp < 65) {
				pb_cpu_wendu.setProgressDrawable(this.getResources().getDrawable(R.drawable.huang_progress));
			} else if (cpuTemp >= 65) {
				pb_cpu_wendu.setProgressDrawable(this.getResources().getDrawable(R.drawable.hong_progress));
			} else {
				pb_cpu_wendu.setProgressDrawable(this.getResources().getDrawable(R.drawable.green_progress));
			}
			pb_cpu_wendu.setProgress(cpuTemp);
			tv_cpu_wendu.setText(String.valueOf(cpuTemp) + "℃");
		}
	}

	public static int getCpuTemperature(PhoneActivity phoneActivity) {
		return phoneActivity.cpuTemp;
	}

	/**
	 * Returns the value it stored, so a caller can assign and use it in one expression.
	 */
	public static int setCpuTemperature(PhoneActivity phoneActivity, int v) {
		phoneActivity.cpuTemp = v;
		return v;
	}

	public static int getBatteryTemp(PhoneActivity phoneActivity) {
		return phoneActivity.batteryTemp;
	}

	public static int setBatteryTemp(PhoneActivity phoneActivity, int v) {
		phoneActivity.batteryTemp = v;
		return v;
	}

	public static boolean isEnglishLocale(PhoneActivity phoneActivity) {
		return phoneActivity.isEnglishLocale();
	}
}
