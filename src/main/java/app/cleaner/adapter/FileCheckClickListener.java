/*
 * Row click handler that FileListAdapter installs on each file row: it flips the bound FileInfo's
 * checked flag and sets the row's check image to the matching drawable.
 */
package app.cleaner.adapter;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class FileCheckClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileInfo info;
    public final FileListAdapter.FileViewHolder holder;

    public FileCheckClickListener(FileListAdapter adapter, FileInfo info, FileListAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // State is kept on the item so that getView redraws it correctly after the row view is
        // recycled.
        info.isChecked = !info.isChecked;
        if (info.isChecked)
            holder.check.setImageResource(R.drawable.cl_pass);
        else
            holder.check.setImageResource(R.drawable.cl_noral);
    }
}
