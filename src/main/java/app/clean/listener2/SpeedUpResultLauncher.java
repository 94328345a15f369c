/*
 * Runnable that ends the boost by opening SuccessActivity for a result. It reads the freed memory
 * from the activity when it runs.
 */
package app.clean.listener2;

import android.os.Bundle;

import com.dornelor.cleaner.ui.SpeedUpActivity;
import com.dornelor.cleaner.ui.SuccessActivity;

/**
 * Last step of the boost: opens the result screen with the freed memory as "size", code 2 and
 * from "speedup", request code 2, as SpeedUpResultJumper does when nothing was running.
 */
public class SpeedUpResultLauncher implements Runnable {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpResultLauncher(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        // getFreedMemory is read when this runs, so it reports whatever was freed by then.
        bundle.putLong("size", SpeedUpActivity.getFreedMemory(speedUpActivity));
        bundle.putInt("code", 2);
        bundle.putString("from", "speedup");
        speedUpActivity.openActivityWithBundleForResult(SuccessActivity.class, bundle, 2);
    }
}
