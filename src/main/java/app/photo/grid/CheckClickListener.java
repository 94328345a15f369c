/*
 * Handles a tap on a picture's check mark in PhotoGroupAdapter: it flips the item's isNormal flag,
 * asks the activity to refresh its summary, then redraws the check icon to match the new flag.
 */
package app.photo.grid;

import android.view.View;

import com.dornelor.cleaner.R;

public class CheckClickListener implements View.OnClickListener {
    public final PhotoGroupAdapter.PictureAdapter adapter;
    public final ImageInfo item;
    public final PhotoGroupAdapter.PictureAdapter.PictureViewHolder viewHolder;

    public CheckClickListener(PhotoGroupAdapter.PictureAdapter bAdapter, ImageInfo bItem, PhotoGroupAdapter.PictureAdapter.PictureViewHolder bViewHolder) {
        adapter = bAdapter;
        item = bItem;
        viewHolder = bViewHolder;
    }

    @Override
    public void onClick(View v) {
        // While the activity's isLoaded flag is true the tap does nothing, so flag, summary and
        // icon stay as they were.
        if (PhotoGroupAdapter.getActivity(adapter.outer).isLoaded)
            return;
        item.isNormal = !item.isNormal;
        PhotoGroupAdapter.getActivity(adapter.outer).updateSummary();
        if (item.isNormal)
            viewHolder.checkView.setImageResource(R.drawable.cl_noral);
        else
            viewHolder.checkView.setImageResource(R.drawable.cl_pass);
    }
}
