/*
 * Toggles a row's checked state when its check icon is tapped and swaps the icon to match.
 */
package app.cleaner.adapter;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class CheckClickListener implements View.OnClickListener {
    public final SoftListAdapter adapter;
    public final FileInfo info;
    public final SoftListAdapter.ViewHolder holder;

    public CheckClickListener(SoftListAdapter adapter, FileInfo info, SoftListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag lives on the FileInfo itself, so SoftListAdapter's getView shows the same state
        // when the row is rebound later.
        info.isChecked = !info.isChecked;

        if(info.isChecked){
            holder.checkBox.setImageResource(R.drawable.cl_pass);
        }else{
            holder.checkBox.setImageResource(R.drawable.cl_noral);
        }
    }
}
