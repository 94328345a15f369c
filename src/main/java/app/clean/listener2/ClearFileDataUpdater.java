/*
 * Completes the data section of ClearFileActivity after its scan and then picks the next step. If
 * the activity's total found size is 0, it goes straight to SuccessActivity; otherwise it turns
 * bt_queren into the clean button. It touches views, so it must run on the UI thread.
 */
package app.clean.listener2;

import android.os.Bundle;
import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.ClearFileActivity;
import com.dornelor.cleaner.ui.SuccessActivity;
import app.system.util.SizeFormatter;

public class ClearFileDataUpdater implements Runnable {
    public final ClearFileActivity clearFileActivity;

    public ClearFileDataUpdater(ClearFileActivity clearFileActivity) {
        this.clearFileActivity = clearFileActivity;
    }

    @Override
    public void run() {
        clearFileActivity.data_size.setText(SizeFormatter.formatSize(ClearFileActivity.getCleanApp(clearFileActivity).getDataSize()));
        //把居中的去掉，放到尾部重新添加。
        if (ClearFileActivity.getCleanApp(clearFileActivity).getDataSize() == 0) {
            clearFileActivity.ll_all.removeView(clearFileActivity.ll_data);
            clearFileActivity.ll_all.addView(clearFileActivity.ll_data);
        }
        // Data files are appended to dataAdapter and the list is refreshed before the spinner is
        // hidden.
        clearFileActivity.dataAdapter.addItems(ClearFileActivity.getCleanApp(clearFileActivity).getDataFiles());
        clearFileActivity.dataAdapter.notifyDataSetChanged();
        clearFileActivity.data_pro.clearAnimation();
        clearFileActivity.data_pro.setVisibility(View.GONE);
        // When nothing was found, SuccessActivity opens directly with cleanedBytes under "size",
        // code 1 and from "clearfile".
        if (ClearFileActivity.getTotalSize(clearFileActivity) == 0) {
            // The tracking event is sent before the result screen opens.
            AndroidSdk.track("垃圾清理", "清理过程", "直接到清理结果", 1);
            Bundle b = new Bundle();
            b.putLong("size", clearFileActivity.cleanedBytes);
            b.putInt("code", 1);
            b.putString("from", "clearfile");
            // Request code 1 lets ClearFileActivity tell this result apart when SuccessActivity
            // returns.
            clearFileActivity.openActivityWithBundleForResult(SuccessActivity.class, b, 1);


        } else {
            // The activity's clickListener is attached to bt_queren only here, once the scan has a
            // non-zero total; the label becomes button_clear, the tip appears and the path line is
            // hidden.
            clearFileActivity.bt_queren.setOnClickListener(clearFileActivity.clickListener);
            clearFileActivity.bt_queren.setText(R.string.button_clear);
            clearFileActivity.tv_speed_tihsi.setVisibility(View.VISIBLE);
            clearFileActivity.tv_path.setVisibility(View.GONE);
        }
    }
}
