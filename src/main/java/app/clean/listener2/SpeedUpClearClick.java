/*
 * Cleans the processes checked in SpeedUpActivity's list when the clear button is tapped. The
 * button's listener is removed at once. The checked entries' sizes are added to the activity's
 * freed memory while their processes are killed through the app object. On success the shown total
 * drops by the freed amount, and the title background fades to clear1 before the worker is
 * triggered. With nothing checked, the listener is put back so the user can try again.
 */
package app.clean.listener2;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.system.util.SizeFormatter;
import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;
import com.dornelor.cleaner.ui.SpeedUpActivity;

import java.util.ArrayList;
import java.util.List;

public class SpeedUpClearClick implements View.OnClickListener {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpClearClick(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    @Override
    public void onClick(View v) {
        synchronized (v) {
            AndroidSdk.track("内存加速", "清理过程", "点击清理", 1);
            // Detaching the listener first keeps a second tap from killing processes or counting
            // sizes twice while this tap is handled.
            speedUpActivity.bt_clear.setOnClickListener(null);
            // 获取所有item
            List<FileInfo> checkedItems = new ArrayList<>();
            List<FileInfo> items = speedUpActivity.adapter.getItems();
            // Freed memory is added up over the checked items only. checkedItems collects those
            // checked items and becomes the list's new contents.
            for (FileInfo file : items) {
                if (file.isChecked) {
                    // Freed memory is read and added to, not reset here; e.g. checked items of 100
                    // MB and 50 MB starting from 0 give 150 MB.
                    SpeedUpActivity.setFreedMemory(speedUpActivity, SpeedUpActivity.getFreedMemory(speedUpActivity) + file.size);
                    SpeedUpActivity.getApp(speedUpActivity).killProcess(file);
                    checkedItems.add(file);// 找出所有被选中的项。

                }
            }
            if (checkedItems.size() != 0) {
                speedUpActivity.showToast(speedUpActivity.getResources().getString(R.string
                        .success_text2));
                speedUpActivity.adapter.clear();// 移除全部东西。
                speedUpActivity.adapter.addItems(checkedItems);// 添加被选中的项。
                speedUpActivity.adapter.notifyDataSetChanged();
                // The remaining total is the old total minus the freed amount, e.g. 400 MB - 150
                // MB leaves 250 MB, which the label then shows with its unit.
                SpeedUpActivity.setTotalMemory(speedUpActivity, SpeedUpActivity.getTotalMemory(speedUpActivity) - SpeedUpActivity.getFreedMemory
                        (speedUpActivity));
                speedUpActivity.tv_run_size_all.setText(SizeFormatter.formatSizeValue(SpeedUpActivity.getTotalMemory(speedUpActivity)));
                if (SpeedUpActivity.getTotalMemory(speedUpActivity) < 1024) {
                    speedUpActivity.tv_danwei.setText("B");
                } else if (SpeedUpActivity.getTotalMemory(speedUpActivity) < 1024 * 1024) {
                    speedUpActivity.tv_danwei.setText("KB");
                } else if (SpeedUpActivity.getTotalMemory(speedUpActivity) < 1024 * 1024 * 1024) {
                    speedUpActivity.tv_danwei.setText("MB");
                } else {
                    speedUpActivity.tv_danwei.setText("GB");
                }
                // 顶部背景渐变色
                Drawable drawable = speedUpActivity.ll_title_back.getBackground();
                // The fade starts from the current background colour when the background is a
                // plain ColorDrawable, and otherwise from the fixed 0xffff8528.
                int colorFrom = 0xffff8528;
                if (drawable instanceof ColorDrawable) {
                    colorFrom = ((ColorDrawable) drawable).getColor();
                }
                // 顶部背景渐变色
                ObjectAnimator animator = ObjectAnimator.ofInt(speedUpActivity.ll_title_back, "backgroundColor", colorFrom, speedUpActivity.getResources().getColor(R.color.clear1));

                animator.setDuration(2000);
                animator.setRepeatCount(0);
                // ArgbEvaluator blends each colour channel separately; plain int interpolation
                // would pass through unrelated colours.
                animator.setEvaluator(new ArgbEvaluator());
                animator.start();
                SpeedUpActivity.triggerWorker(speedUpActivity);
            } else {
                // Nothing was checked, so only a toast is shown and the button takes taps again.
                speedUpActivity.showToast(speedUpActivity.getResources().getString(R.string
                        .toast_null));
                speedUpActivity.bt_clear.setOnClickListener(this);
            }
        }
    }
}
