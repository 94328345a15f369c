/*
 * Animator listener for the cooling screen. It samples the battery temperature twice, when it is
 * built and when the animation ends, and hands the difference to SuccessActivity.
 */
package app.clean.listener2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.dornelor.cleaner.ui.CoolingActivity;

/**
 * Ends the cooling run: reports on the result screen how many whole degrees the device cooled
 * while the run played (the battery sensor's reading, the one temperature every device gives),
 * then closes the cooling screen.
 */
public class CoolingAnimatorListener extends AnimatorListenerAdapter {
    public final CoolingActivity activity;
    /**
     * Read in the constructor, so the measured span begins when the listener is built, not when
     * the animation starts.
     */
    public final int startTemperature;

    public CoolingAnimatorListener(CoolingActivity activity) {
        this.activity = activity;
        startTemperature = readTemperature(activity);
    }

    /**
     * Tenths of a degree Celsius from the sticky battery broadcast, 0 when there is none.
     */
    public static int readTemperature(Context context) {
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent;
        // nothing stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The result screen shows "cpu" in degrees when it is above 0, its "nothing" text
        // otherwise. It is named, not linked, so the cooler builds apart from the result screen.
        Intent intent = new Intent();
        intent.setClassName(activity, "com.dornelor.cleaner.ui.SuccessActivity");
        intent.putExtra("from", "cooling");
        // Integer division truncates. A reading of 356 at start and 331 at the end gives 25 / 10 =
        // 2. A rise in temperature gives zero or a negative value.
        intent.putExtra("cpu", (startTemperature - readTemperature(activity)) / 10);
        activity.startActivity(intent);
        activity.finish();
    }
}
