/*
 * One UI-thread step of ClearFileCounter's count-up: it shows the running size without its unit,
 * animates the title for that size and sets the matching unit label.
 */
package app.clean.listener2;

import app.system.util.SizeFormatter;
import com.dornelor.cleaner.ui.ClearFileActivity;

public class ClearFileSizeTextUpdater implements Runnable {
    public final long size;
    public final ClearFileCounter owner;

    public ClearFileSizeTextUpdater(ClearFileCounter owner, long size) {
        this.owner = owner;
        this.size = size;
    }

    @Override
    public void run() {
        owner.clearFileActivity.tv_run_size_all.setText(SizeFormatter.formatSizeValue(size));
        ClearFileActivity.animateTitleFor(owner.clearFileActivity, size);
        // Units switch at powers of 1024: 1023 shows B, 1024 shows KB, 5,000,000 shows MB, and
        // 1,073,741,824 and above shows GB.
        if (size < 1024) {
            owner.clearFileActivity.tv_danwei.setText("B");
        } else if (size < 1024 * 1024) {
            owner.clearFileActivity.tv_danwei.setText("KB");
        } else if (size < 1024 * 1024 * 1024) {
            owner.clearFileActivity.tv_danwei.setText("MB");
        } else {
            owner.clearFileActivity.tv_danwei.setText("GB");
        }
    }
}
