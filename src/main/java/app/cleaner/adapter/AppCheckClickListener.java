/*
 * Click handler that AppListAdapter attaches to each app row: it flips the row item's checked flag
 * and redraws the row's check image from the new value.
 */
package app.cleaner.adapter;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class AppCheckClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final FileInfo info;
    public final AppListAdapter.AppViewHolder holder;

    public AppCheckClickListener(AppListAdapter adapter, FileInfo info, AppListAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag lives on the shared FileInfo, so a later rebind by getView shows the same
        // state.
        info.isChecked = !info.isChecked;
        if (info.isChecked)
            holder.check.setImageResource(R.drawable.cl_pass);
        else
            holder.check.setImageResource(R.drawable.cl_noral);
    }
}
