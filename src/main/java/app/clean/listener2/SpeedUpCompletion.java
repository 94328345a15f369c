/*
 * Runs on the UI thread after SpeedUpScanner has posted every item, and picks the next step from
 * the activity's total memory.
 */
package app.clean.listener2;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.SpeedUpActivity;

public class SpeedUpCompletion implements Runnable {
    public final SpeedUpScanner owner;

    public SpeedUpCompletion(SpeedUpScanner owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        // With a zero total, the clear button is hidden and the result screen opens after a 1000
        // ms delay through the activity's handler, without waiting for a tap.
        if (SpeedUpActivity.getTotalMemory(owner.speedUpActivity) == 0) {
            owner.speedUpActivity.tv_speed.setVisibility(View.VISIBLE);
            owner.speedUpActivity.bt_clear.setVisibility(View.GONE);
            //直接到结果页面
            owner.speedUpActivity.handler.postDelayed(new SpeedUpResultJumper(this), 1000);
        } else {
            // Otherwise the button gets the lab label and the activity's clickListener only now,
            // after scanning.
            owner.speedUpActivity.bt_clear.setText(R.string.lab);
            owner.speedUpActivity.bt_clear.setOnClickListener(owner.speedUpActivity.clickListener);
            owner.speedUpActivity.tv_speed_tihsi.setVisibility(View.VISIBLE);
        }
    }
}
