/*
 * Click handler that FileListAdapter attaches to the check image itself, so a tap on the image
 * toggles the item just as a tap on the row does.
 */
package app.cleaner.adapter;

import android.view.View;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.entity.FileInfo;

public class FileCheckImageListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final FileInfo info;
    public final FileListAdapter.FileViewHolder holder;

    public FileCheckImageListener(FileListAdapter adapter, FileInfo info, FileListAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Flipping the FileInfo flag and the image together keeps the drawn mark in step with the
        // state getView reads on the next bind.
        info.isChecked = !info.isChecked;
        if (info.isChecked)
            holder.check.setImageResource(R.drawable.cl_pass);
        else
            holder.check.setImageResource(R.drawable.cl_noral);
    }
}
