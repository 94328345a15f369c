/*
 * UI-thread step carrying one intermediate count from AllFileCounter. It writes the number, lets
 * the activity recolour the title by size, and sets the unit label.
 */
package app.clean.feature.core.allfile;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.ui.AllFileActivity;

/**
 * Shows one counting step of AllFileCounter with its unit and tints the title bar.
 */
public class RunSizeUpdater implements Runnable {
    public final AllFileCounter owner;
    public final long size;

    public RunSizeUpdater(AllFileCounter owner, long size) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public void run() {
        owner.activity.tv_run_size_all.setText(SizeFormatter.formatSizeValue(size));
        AllFileActivity.updateBackground(owner.activity, size);
        // The unit is chosen by raw bytes: 1536 shows KB and 5000000 shows MB. The number itself
        // comes from formatSizeValue.
        if (size < 1024) {
            owner.activity.tv_danwei.setText("B");
        } else if (size < 1024 * 1024) {
            owner.activity.tv_danwei.setText("KB");
        } else if (size < 1024 * 1024 * 1024) {
            owner.activity.tv_danwei.setText("MB");
        } else {
            owner.activity.tv_danwei.setText("GB");
        }
    }
}
