/*
 * Updates a PhoneActivity's battery widgets from each battery broadcast it receives: a temperature
 * bar and text, a charge-level bar, and the remaining and full charge in mAh. The temperature is
 * stored on the activity through its static setter and read back for each check. Both bars take
 * their colour from threshold bands. The full capacity comes from the platform's PowerProfile
 * class through reflection.
 */
package app.clean.listener2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.PhoneActivity;

public class BatteryReceiver extends BroadcastReceiver{
	public final PhoneActivity phoneActivity;

	public BatteryReceiver(PhoneActivity phoneActivity) {
		this.phoneActivity = phoneActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The "temperature" extra is in tenths of a degree Celsius, so dividing by 10 gives whole
		// degrees with the fraction dropped, e.g. 367 becomes 36; a missing extra gives -1/10,
		// which is 0 in integer division.
		PhoneActivity.setBatteryTemp(phoneActivity, intent.getIntExtra("temperature", -1)/10);
		int level;
		level=intent.getIntExtra("level", -1);
		// Temperature bands: 42 to 49 degrees gets huang_progress, 50 and up gets hong_progress,
		// and anything lower gets green_progress, including the 0 from a missing extra.
		if (PhoneActivity.getBatteryTemp(phoneActivity) >= 42
				&& PhoneActivity.getBatteryTemp(phoneActivity) < 50) {
			phoneActivity.pb_battery_wendu.setProgressDrawable(phoneActivity
					.getResources().getDrawable(R.drawable.huang_progress));
		} else if (PhoneActivity.getBatteryTemp(phoneActivity) >= 50) {
			phoneActivity.pb_battery_wendu.setProgressDrawable(phoneActivity
					.getResources().getDrawable(R.drawable.hong_progress));
		} else {
			phoneActivity.pb_battery_wendu.setProgressDrawable(phoneActivity
					.getResources().getDrawable(R.drawable.green_progress));
		}
		phoneActivity.pb_battery_wendu.setProgress(PhoneActivity
				.getBatteryTemp(phoneActivity));
		phoneActivity.tv_battery_wendu.setText(String
				.valueOf(PhoneActivity.getBatteryTemp(phoneActivity)) + "\u2103");
		// Level bands run the other way round: 70 and up gets green_progress, 30 to 69 gets
		// huang_progress, and below 30 gets hong_progress; a missing extra (-1) falls in the last
		// band.
		if (level>=30&&level<70) {
			phoneActivity.pb_battery_level.setProgressDrawable(phoneActivity
					.getResources().getDrawable(R.drawable.huang_progress));
		}
		
		else if (level>=70) {
			phoneActivity.pb_battery_level.setProgressDrawable(phoneActivity
					.getResources().getDrawable(R.drawable.green_progress));
		}else {
			phoneActivity.pb_battery_level.setProgressDrawable(phoneActivity
					.getResources().getDrawable(R.drawable.hong_progress));
		}
		
		phoneActivity.pb_battery_level.setProgress(level);

		// Battery capacity in mAh, read through the hidden PowerProfile class; 1000 if unavailable
		int allPower=1000;
		try {
			Object mPowerProfile;
			Class<?> powerProfileClass;
			mPowerProfile = Class
					.forName("com.android.internal.os.PowerProfile")
					.getConstructor(Context.class).newInstance(context);
			powerProfileClass = Class
					.forName("com.android.internal.os.PowerProfile");
			// getBatteryCapacity is called reflectively and returns a boxed Double, which is
			// unboxed and truncated to whole mAh, e.g. 3000.0 becomes 3000.
			allPower = (int) ((Double) powerProfileClass
					.getMethod("getBatteryCapacity").invoke(mPowerProfile))
					.doubleValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Multiplying before dividing keeps integer precision: level 45 with 3000 mAh gives
		// 45*3000/100 = 1350 mAh, while 45/100 first would give 0.
		phoneActivity.tv_level_s.setText(level * allPower/100+ "mAh");
		phoneActivity.tv_level_all.setText(String.valueOf(allPower) + "mAh");


	}



}
