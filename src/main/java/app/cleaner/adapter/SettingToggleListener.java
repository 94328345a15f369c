/*
 * Click handler for a settings row: it flips the SettingEntity's check flag, shows the matching
 * check drawable in the row holder, then passes the row position to SettingAdapter.dispatchClick.
 */
package app.cleaner.adapter;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.SettingEntity;

public class SettingToggleListener implements View.OnClickListener {
    public final SettingAdapter adapter;
    public final SettingEntity setting;
    public final SettingAdapter.ViewHolder holder;
    public final int position;

    public SettingToggleListener(SettingAdapter adapter, SettingEntity setting,
                                 SettingAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.setting = setting;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        setting.check = !setting.check;
        if (setting.check)
            holder.checkIcon.setImageResource(R.drawable.check_p);
        else
            holder.checkIcon.setImageResource(R.drawable.check_n);
        // The flag is changed before dispatch, so anything dispatchClick reads from the entity
        // sees the new value.
        SettingAdapter.dispatchClick(adapter, position);
    }
}
