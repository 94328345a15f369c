/*
 * Settings screen. onCreate records an entry event, sizes the status-bar spacer, sets the title
 * and back handler, then creates a SettingAdapter for the list and fills it through loadSettings.
 * Toggle rows take their on/off state from stored settings at creation, while the other rows carry
 * only an icon and a label. Pressing back returns result code 50 to the caller.
 */
package com.dornelor.cleaner.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.system.util.PrefsCache;
import app.cleaner.adapter.SettingAdapter;
import app.clean.listener2.SettingBackListener;
import app.system.util.SettingsStore;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.base.BaseActivity;
import com.dornelor.cleaner.entity.SettingEntity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
	public LinearLayout tongzhi;
	public TextView tv_title;
	public ListView listview;

	public SettingAdapter settingAdapter;
	public LinearLayout ll_ll;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// 进入设置界面总次数
		AndroidSdk.track("设置", "进入设置次数", "", 1);

		// status bar
		ViewGroup.LayoutParams params = tongzhi.getLayoutParams();
		// The height comes from getStatusBarHeight; tongzhi itself is filled by the view binding,
		// so binding must be done by now.
		params.height = getStatusBarHeight(this);
		tongzhi.setLayoutParams(params);
		// tv title
		tv_title.setText(getResources().getText(R.string.setting_title));

		// 返回listener
		ll_ll.setOnClickListener(new SettingBackListener(this));
		// The adapter must exist before loadSettings, which adds every row to it.
		initAdapter();

		// 适配器添加
		loadSettings();
	}

	public final void initAdapter() {
		settingAdapter = new SettingAdapter(this);
		listview.setAdapter(settingAdapter);

	}

	public final void loadSettings() {
		// 通知快捷调节
		settingAdapter.addItem(new SettingEntity(R.drawable.clean_tongzhi, R.string.clean_tongzhi,
				SettingsStore.isNotifyToggleOn(this)));
		settingAdapter.addItem(new SettingEntity(R.drawable.clean_notifi, R.string.clean_notifi, SettingsStore
				.isNotifiEnabled(this)));

		settingAdapter.addItem(new SettingEntity(R.drawable.side_float, R.string.clean_float, SettingsStore.isFloatEnabled(this)));

		settingAdapter.addItem(new SettingEntity(R.drawable.setting_unload, R.string.main_list5, SettingsStore
				.getBooleanOrFalse(this, "KEY_UNLOAD")));

		settingAdapter.addItem(new SettingEntity(R.drawable.clean_bai, R.string.clean_bai));
		settingAdapter.addItem(new SettingEntity(R.drawable.side_cooling, R.string.side_cooling));
		settingAdapter.addItem(new SettingEntity(R.drawable.side_notifi, R.string.side_notifi));
		settingAdapter.addItem(new SettingEntity(R.drawable.side_photo, R.string.side_picture));

		// 锁屏省电
		boolean batteryEnable = PrefsCache.getValue(this, "_ChargeSaver_", true);
		// When the _ChargeSaver_ key has never been stored this toggle shows as on, whereas
		// KEY_UNLOAD above falls back to off.
		settingAdapter.addItem(new SettingEntity(R.drawable.side_battery, R.string.clean_battery, batteryEnable));
		settingAdapter.addItem(new SettingEntity(R.drawable.side_rotate, R.string.clean_rotate));

	}

	@Override
	public void onBackPressed() {
		// setResult has to come before super.onBackPressed, which finishes the activity and
		// delivers this code.
		setResult(50);
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
