/*
 * Opens SuccessActivity for the speed-up result, reaching the activity through its
 * SpeedUpCompletion owner and that owner's SpeedUpScanner.
 */
package app.clean.listener2;

import android.os.Bundle;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.SpeedUpActivity;
import com.dornelor.cleaner.ui.SuccessActivity;

public class SpeedUpResultJumper implements Runnable {
    public final SpeedUpCompletion owner;

    public SpeedUpResultJumper(SpeedUpCompletion owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The bundle carries the freed memory as "size", code 2 and from "speedup"; the request
        // code is also 2.
        Bundle bundle = new Bundle();
        bundle.putLong("size", SpeedUpActivity.getFreedMemory(owner.owner.speedUpActivity));
        bundle.putInt("code", 2);
        bundle.putString("from", "speedup");
        AndroidSdk.track("内存加速", "清理过程", "直接到结果", 1);
        owner.owner.speedUpActivity.openActivityWithBundleForResult(SuccessActivity.class, bundle, 2);
    }
}
