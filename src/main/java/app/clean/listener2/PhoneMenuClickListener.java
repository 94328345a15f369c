/*
 * Handles taps on the phone-info menu by view id. The two battery entries try to start a named
 * activity in the com.dornelor.battery.free package when that package is installed. If it is not
 * installed, or the start throws, they show the "ad1" cross-promotion instead. The RAM and file
 * entries open SpeedUpActivity or ClearFileActivity. Successful launches and promotion clicks are
 * each logged with AndroidSdk.track.
 */
package app.clean.listener2;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.ui.dialog.CrossPromotionManager;
import app.ui.util.AppInstallChecker;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.ClearFileActivity;
import com.dornelor.cleaner.ui.PhoneActivity;
import com.dornelor.cleaner.ui.SpeedUpActivity;

public class PhoneMenuClickListener implements View.OnClickListener {
    public final PhoneActivity activity;

    public PhoneMenuClickListener(PhoneActivity phoneActivity) {
        activity = phoneActivity;
    }

    @Override
    public void onClick(View view) {
        // The install check runs before the switch on every click, including the RAM and file ids
        // that never read it.
        boolean batteryAppInstalled = AppInstallChecker.isAppInstalled(activity, "com.dornelor.battery.free");
        switch (view.getId()) {
            case R.id.tv_baohu:
                if (batteryAppInstalled) {
                    // An explicit ComponentName makes startActivity throw if that activity cannot
                    // be started. The catch then shows the same promotion, and no track event is
                    // sent because tracking comes after the start.
                    try {
                        Intent intent = new Intent();
                        ComponentName cn = new ComponentName("com.dornelor.battery.free", "com.norvomex.example.battery.management.BatteryCleanActivity");
                        intent.setComponent(cn);
                        activity.startActivity(intent);
                        AndroidSdk.track("手机状态和信息", "电池保护", "直接启动数", 1);
                    } catch (Exception ex) {
                        CrossPromotionManager.showCrossPromotionJson(activity, AndroidSdk.getExtraData(), "ad1", null);
                    }
                } else {
                    CrossPromotionManager.showCrossPromotionJson(activity, AndroidSdk.getExtraData(), "ad1", null);
                    AndroidSdk.track("手机状态和信息", "电池保护", "点击启动交叉推广数", 1);
                }
                break;
            case R.id.tv_jiangwen:
                if (batteryAppInstalled) {
                    try {
                        Intent intent = new Intent();
                        ComponentName cn = new ComponentName("com.dornelor.battery.free", "com.norvomex.example.battery.management.CoolingActivity");
                        intent.setComponent(cn);
                        // Unlike the battery protection entry, this one is started for result with
                        // request code 5. The result comes back to PhoneActivity's
                        // onActivityResult with that code.
                        activity.startActivityForResult(intent, 5);
                        AndroidSdk.track("手机状态和信息", "电池降温", "直接启动数", 1);
                    } catch (Exception ex) {
                        CrossPromotionManager.showCrossPromotionJson(activity, AndroidSdk.getExtraData(), "ad1", null);
                    }
                } else {
                    CrossPromotionManager.showCrossPromotionJson(activity, AndroidSdk.getExtraData(), "ad1", null);
                    AndroidSdk.track("手机状态和信息", "电池降温", "点击启动交叉推广数", 1);
                }
                break;
            case R.id.tv_ram_qingli:
                AndroidSdk.track("手机状态和信息", "RAM点击", "", 1);
                activity.openActivity(SpeedUpActivity.class);
                break;
            case R.id.tv_file_qingli:
                AndroidSdk.track("手机状态和信息", "清理点击", "", 1);
                // This case falls into the empty default, which does nothing more.
                activity.openActivity(ClearFileActivity.class);
            default:
        }
    }
}
