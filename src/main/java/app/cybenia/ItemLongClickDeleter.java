/*
 * On a long press, gives a haptic tick and removes the row at the pressed position from the
 * adapter, then refreshes the list.
 */
package app.cybenia;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.AdapterView;

import com.dornelor.cleaner.cybenia.FloatActivity;

/**
 * 长按删除：震动反馈 + 从适配器里删掉该项并刷新。
 */
public class ItemLongClickDeleter implements AdapterView.OnItemLongClickListener {

    public final FloatActivity activity;

    public ItemLongClickDeleter(FloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);// 长按震动反馈，忽略视图和系统设置
        // The row is removed by the position the AdapterView reports, and notifyDataSetChanged
        // makes the list draw the shorter data.
        FloatActivity.getAdapter(activity).removeItem(position);
        FloatActivity.getAdapter(activity).notifyDataSetChanged();
        // Returns false, so the long click is reported as not consumed.
        return false;
    }

}
