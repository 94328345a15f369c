/*
 * Toggles selection of a date grid picture on tap: the item's isNormal flag flips at once, while
 * the icon is redrawn later, when the adapter's handler runs the posted CheckIconUpdater.
 */
package app.photo.grid;

import android.view.View;

public class DateCheckClickListener implements View.OnClickListener {
    public final DateGroupAdapter.DatePictureAdapter adapter;
    public final ImageInfo item;
    public final DateGroupAdapter.DatePictureAdapter.DatePictureViewHolder viewHolder;

    public DateCheckClickListener(DateGroupAdapter.DatePictureAdapter bAdapter, ImageInfo bItem, DateGroupAdapter.DatePictureAdapter.DatePictureViewHolder bViewHolder) {
        adapter = bAdapter;
        item = bItem;
        viewHolder = bViewHolder;
    }

    @Override
    public void onClick(View v) {
        item.isNormal = !item.isNormal;
        DateGroupAdapter.getHandler(adapter.outer).post(new CheckIconUpdater(this));
    }
}
