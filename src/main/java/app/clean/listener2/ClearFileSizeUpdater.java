/*
 * Fills in the APK and log sections of ClearFileActivity together once their scan is done. It sets
 * both sizes, moves empty sections down, loads the list contents and hides both spinners. It
 * touches views, so it must run on the UI thread.
 */
package app.clean.listener2;

import android.view.View;

import app.system.util.SizeFormatter;
import com.dornelor.cleaner.ui.ClearFileActivity;

public class ClearFileSizeUpdater implements Runnable {
    public final ClearFileActivity clearFileActivity;

    public ClearFileSizeUpdater(ClearFileActivity clearFileActivity) {
        this.clearFileActivity = clearFileActivity;
    }


    @Override
    public void run() {
        clearFileActivity.apk_size.setText(SizeFormatter.formatSize(ClearFileActivity.getCleanApp(clearFileActivity).getApkSize()));
        clearFileActivity.log_size.setText(SizeFormatter.formatSize(ClearFileActivity.getCleanApp(clearFileActivity).getLogSize()));
        // Each zero-size section is removed and re-added, which moves it to the end of ll_all; if
        // both are zero, the log section ends up last.
        if (ClearFileActivity.getCleanApp(clearFileActivity).getApkSize() == 0) {
            clearFileActivity.ll_all.removeView(clearFileActivity.ll_apk_file);
            clearFileActivity.ll_all.addView(clearFileActivity.ll_apk_file);
        }
        if (ClearFileActivity.getCleanApp(clearFileActivity).getLogSize() == 0) {
            clearFileActivity.ll_all.removeView(clearFileActivity.ll_log);
            clearFileActivity.ll_all.addView(clearFileActivity.ll_log);
        }
        clearFileActivity.apkAdapter.addItems(ClearFileActivity.getCleanApp(clearFileActivity).getApkFiles());
        // Only the first 20 log files go into the list, e.g. 35 found gives 20 rows; subList
        // returns the entries at indices 0 to 19.
        if (ClearFileActivity.getCleanApp(clearFileActivity).getLogFiles().size() > 20) {
            clearFileActivity.logAdapter.addItems(ClearFileActivity.getCleanApp(clearFileActivity).getLogFiles().subList(0, 20));
        } else {
            clearFileActivity.logAdapter.addItems(ClearFileActivity.getCleanApp(clearFileActivity).getLogFiles());
        }
        clearFileActivity.apkAdapter.notifyDataSetChanged();
        clearFileActivity.logAdapter.notifyDataSetChanged();
        // The spinners are hidden only after both adapters are refreshed.
        clearFileActivity.apk_pro.clearAnimation();
        clearFileActivity.apk_pro.setVisibility(View.GONE);
        clearFileActivity.log_pro.clearAnimation();
        clearFileActivity.log_pro.setVisibility(View.GONE);

    }


}
