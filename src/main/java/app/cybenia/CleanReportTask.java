/*
 * Posted to the UI thread after a clean. It shows a toast with the freed amount, then re-reads
 * memory use and sets it on the water view.
 */
package app.cybenia;

import android.widget.Toast;

import app.system.util.SizeFormatter;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * UI 线程：报告清理释放的内存，并显示清理后的内存占用。
 */
public class CleanReportTask implements Runnable {

    public final FloatActivity activity;

    public CleanReportTask(FloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any freedMemory of zero or below shows the size_n text instead of a formatted size; for
        // example, 0 bytes freed gives the size_n toast.
        String text = activity.freedMemory > 0
                ? activity.getString(R.string.float_freed, SizeFormatter.formatSize(activity.freedMemory))
                : activity.getString(R.string.size_n);
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        // The percent is stored on the activity first and read back for the view, so both hold the
        // same value.
        FloatActivity.setMemoryPercent(activity, SizeFormatter.getMemoryPercent(activity));
        activity.waterView.setPercent(FloatActivity.getMemoryPercent(activity));
    }
}
