/*
 * Bound to one row with the FileInfo and ViewHolder that row was shown with. Each tap flips that
 * file's isChecked and redraws only the row's check icon, leaving the rest of the list untouched.
 */
package app.cleaner.adapter;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

/**
 * Toggles one file's selection in a SoftListAdapter row.
 */
public class SoftRowClickListener implements View.OnClickListener{

    public final SoftListAdapter adapter;
    public final FileInfo info;
    public final SoftListAdapter.ViewHolder holder;

    public SoftRowClickListener(SoftListAdapter adapter, FileInfo info, SoftListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The state lives in info, so a later rebind shows the same choice. The icon is updated
        // directly so the row changes at once.
        info.isChecked = !info.isChecked;
        // The icon follows the new value, cl_pass when checked and cl_noral when not, so two taps
        // bring back the starting icon.
        if (info.isChecked) {
            holder.checkBox.setImageResource(R.drawable.cl_pass);
        } else {
            holder.checkBox.setImageResource(R.drawable.cl_noral);
        }
    }
}
