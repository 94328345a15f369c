/*
 * Click handler for one side bar row. It flips the row entity's check flag and at once shows the
 * matching check_p or check_n image on the row's cached icon, without rebinding the list. It then
 * asks the adapter to run the action for the row's position.
 */
package app.cleaner.adapter;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.SettingEntity;

public class SideItemClickListener implements View.OnClickListener{

    public final SideBarAdapter adapter;
    public final SettingEntity entity;
    public final SideBarAdapter.ViewHolder holder;
    public final int position;

    public SideItemClickListener(SideBarAdapter adapter, SettingEntity entity, SideBarAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        entity.check = !entity.check;
        if (entity.check) {
            holder.checkIcon.setImageResource(R.drawable.check_p);
        } else {
            holder.checkIcon.setImageResource(R.drawable.check_n);
        }
        SideBarAdapter.dispatchClick(adapter, position);
    }
}
