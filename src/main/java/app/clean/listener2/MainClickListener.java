/*
 * Dispatches the main screen's clicks by view id. Most branches log a tracking event and open a
 * feature screen with a "title" string through openActivityWithBundleForResult, always with
 * request code 1. The battery icon starts the gift-ad flow, and the battery banner's two buttons
 * hide the banner.
 */
package app.clean.listener2;

import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.AllFileActivity;
import com.dornelor.cleaner.ui.AppMngActivity;
import com.dornelor.cleaner.ui.ClearFileActivity;
import com.dornelor.cleaner.ui.CoolingActivity;
import com.dornelor.cleaner.ui.MainActivity;
import com.dornelor.cleaner.ui.PhoneActivity;
import com.dornelor.cleaner.ui.SpeedUpActivity;

import app.system.util.PrefsCache;
import app.system.util.SettingsStore;
import app.ui.dialog.CrossPromotionManager;
import app.ui.util.AppInstallChecker;

public class MainClickListener implements View.OnClickListener
{
	public final MainActivity activity;

	public MainClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// A fresh Bundle is made for each click, so no title from an earlier click carries over.
		Bundle bundle = new Bundle();
		switch (v.getId())
		{
		case R.id.iv_battery:
			// Starts loading the full ad and shows the loading overlay; loadingPoller is
			// posted now and giftAdShower 4000 ms later.
			AndroidSdk.loadFullAd(MainActivity.getGiftPlacement(activity), new GiftAdListener(this));
			MainActivity.setLoadingAnimator(activity, new AnimatorSet());
			MainActivity.playLoading(activity);
			activity.load_loading.setVisibility(View.VISIBLE);
			MainActivity.getHandler(activity).post(activity.loadingPoller);
			MainActivity.getHandler(activity).postDelayed(activity.giftAdShower, 4000);
			break;
		case R.id.bt_speedup:
		case R.id.rl_speedup:
			bundle.putString("title", (String) activity.getText(R.string.size));
			// Progress only picks which state is tracked: 35 logs state 1, 60 logs state 2 and 90
			// logs state 3. The same AllFileActivity opens in every case.
			if (MainActivity.getProgress(activity) <= 40)
			{
				AndroidSdk.track("主界面", "加速球状态区", "状态1点击", 1);
			}
			else if (MainActivity.getProgress(activity) > 40 && MainActivity.getProgress(activity) <= 80)
			{
				AndroidSdk.track("主界面", "加速球状态区", "状态2点击", 1);
			}
			else
			{
				AndroidSdk.track("主界面", "加速球状态区", "状态3点击", 1);
			}
			activity.openActivityWithBundleForResult(AllFileActivity.class, bundle, 1);
			break;

		case R.id.ll_speed:
			AndroidSdk.track("主界面", "卡片区域", "内存加速点击数", 1);
			bundle.putString("title", (String) activity.getText(R.string.main_list1));
			activity.openActivityWithBundleForResult(SpeedUpActivity.class, bundle, 1);
			break;
		case R.id.ll_mng:
			AndroidSdk.track("主界面", "卡片区域", "应用管理点击数", 1);
			bundle.putString("title", (String) activity.getText(R.string.main_list6));
			activity.openActivityWithBundleForResult(AppMngActivity.class, bundle, 1);
			break;

		case R.id.ll_msg:
			AndroidSdk.track("主界面", "卡片区域", "手机状态和信息点击数", 1);
			bundle.putString("title", (String) activity.getText(R.string.phone_msg));
			activity.openActivityWithBundleForResult(PhoneActivity.class, bundle, 1);
			break;
		case R.id.ll_file:
			AndroidSdk.track("主界面", "卡片区域", "垃圾文件点击数", 1);
			bundle.putString("title", (String) activity.getText(R.string.main_list3));
			activity.openActivityWithBundleForResult(ClearFileActivity.class, bundle, 1);
			break;
		case R.id.tv_tuiguang:
			// A stored MAIN_COOLING of 1 sends the click to the external battery app's cooling
			// screen if that app is installed, and to a cross-promotion if not. Any other value
			// opens the built-in CoolingActivity.
			if (SettingsStore.loadInt(activity, "MAIN_COOLING") == 1)
			{
				if (AppInstallChecker.isAppInstalled(activity, "com.dornelor.battery.free"))
				{
					try
					{
						ComponentName cn = new ComponentName("com.dornelor.battery.free", "com.norvomex.example.battery.management.CoolingActivity");
						Intent intent = new Intent();
						intent.setComponent(cn);
						activity.startActivity(intent);
						AndroidSdk.track("主界面", "电池保护", "点击启动数", 1);
					}
					catch (Exception e)
					{
						CrossPromotionManager.showCrossPromotionJson(activity, AndroidSdk.getExtraData(), "ad1", null);
					}
				}
				else
				{
					CrossPromotionManager.showCrossPromotionJson(activity, AndroidSdk.getExtraData(), "ad1", null);
					AndroidSdk.track("主界面", "电池保护", "点击启动交叉推广数", 1);
				}
			}
			else
			{
				AndroidSdk.track("主界面", "电池保护", "点击进入cpu降温", 1);
				bundle.putString("title", (String) activity.getText(R.string.tuiguang_1));
				activity.openActivityWithBundleForResult(CoolingActivity.class, bundle, 1);
			}
			break;

		case R.id.battery_button:
			activity.main_battery.setVisibility(View.GONE);
			// The _ChargeSaver_ flag is saved as true. The side menu is then refreshed before its
			// adapter is notified, so the redraw sees the new entries.
			PrefsCache.putValue(activity, "_ChargeSaver_", true);
			MainActivity.refreshSideMenu(activity);
			MainActivity.getSideAdapter(activity).notifyDataSetChanged();
			break;
		case R.id.battery_cha:
			// The close button only hides the banner and stores nothing.
			activity.main_battery.setVisibility(View.GONE);
			break;
		}
	}
}
