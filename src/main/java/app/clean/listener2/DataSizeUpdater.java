/*
 * Finishes AllFileActivity's scan display with the data section, then picks the next step. With
 * nothing found it jumps straight to the result screen; otherwise it turns the button into the
 * clear action.
 */
package app.clean.listener2;

import android.os.Bundle;
import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.AllFileActivity;
import com.dornelor.cleaner.ui.SuccessActivity;

import app.system.util.SizeFormatter;

public class DataSizeUpdater implements Runnable {

    public final AllFileActivity activity;

    public DataSizeUpdater(AllFileActivity allFileActivity) {
        this.activity = allFileActivity;
    }

    public void run() {
        this.activity.data_size.setText(SizeFormatter.formatSize(AllFileActivity.getCleanApp(this.activity).getDataSize()));
        if (AllFileActivity.getCleanApp(this.activity).getDataSize() == 0) {
            this.activity.ll_all.removeView(this.activity.ll_data);
            this.activity.ll_all.addView(this.activity.ll_data);
        }
        this.activity.dataAdapter.addItems(AllFileActivity.getCleanApp(this.activity).getDataFiles());
        this.activity.dataAdapter.notifyDataSetChanged();
        this.activity.data_pro.clearAnimation();
        this.activity.data_pro.setVisibility(View.GONE);
        // A totalSize of 0 means the scan found nothing. SuccessActivity then opens with request
        // code 1, carrying cacheBytes as "size", code 1 and "allfile" as "from", and a tracking
        // event records the direct jump.
        if (this.activity.totalSize == 0) {
            Bundle extras = new Bundle();
            extras.putLong("size", this.activity.cacheBytes);
            extras.putInt("code", 1);
            extras.putString("from", "allfile");
            AndroidSdk.track("小火箭清理", "清理过程", "直接到结果", 1);
            this.activity.openActivityWithBundleForResult(SuccessActivity.class, extras, 1);
        } else {
            this.activity.tv_path.setVisibility(View.GONE);
            // Attaching clickListener at this point ties the clear action to a scan whose total is
            // non-zero.
            this.activity.bt_queren.setOnClickListener(this.activity.clickListener);
            this.activity.bt_queren.setText(R.string.button_clear);
            this.activity.tv_speed_tihsi.setVisibility(View.VISIBLE);
        }
    }
}
