/*
 * One UI-thread step of SpeedUpCounter's count-up: it shows the running memory value, updates the
 * activity background for it and sets the unit label.
 */
package app.clean.listener2;

import app.system.util.SizeFormatter;
import com.dornelor.cleaner.ui.SpeedUpActivity;

public class SpeedUpSizeTextUpdater implements Runnable {
    public final long size;
    public final SpeedUpCounter owner;

    public SpeedUpSizeTextUpdater(SpeedUpCounter owner, long size) {
        this.owner = owner;
        this.size = size;

    }

    @Override
    public void run() {
        owner.speedUpActivity.tv_run_size_all.setText(SizeFormatter.formatSizeValue(size));
        SpeedUpActivity.updateBackground(owner.speedUpActivity, size);
        // Same 1024-based thresholds as the clear-button code: 500 shows B, 2048 shows KB,
        // 3,145,728 shows MB, and 1,073,741,824 and above shows GB.
        if (size < 1024) {
            owner.speedUpActivity.tv_danwei.setText("B");
        } else if (size < 1024 * 1024) {
            owner.speedUpActivity.tv_danwei.setText("KB");
        } else if (size < 1024 * 1024 * 1024) {
            owner.speedUpActivity.tv_danwei.setText("MB");
        } else {
            owner.speedUpActivity.tv_danwei.setText("GB");
        }
    }
}
