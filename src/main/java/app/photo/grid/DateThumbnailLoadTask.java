/*
 * Loads one DateGroupAdapter thumbnail on a worker thread, then posts a DateThumbnailSetter to the
 * adapter's handler to cache and show it.
 */
package app.photo.grid;

import android.graphics.Bitmap;

import app.util.DimenUtil;

public class DateThumbnailLoadTask implements Runnable {
    public final ImageInfo item;
    public final DateGroupAdapter.DatePictureAdapter.DatePictureViewHolder viewHolder;
    public final DateGroupAdapter.DatePictureAdapter adapter ;
    public DateThumbnailLoadTask(DateGroupAdapter.DatePictureAdapter bAdapter, ImageInfo bItem, DateGroupAdapter.DatePictureAdapter.DatePictureViewHolder bViewHolder) {
        adapter = bAdapter;
        item = bItem;
        viewHolder = bViewHolder;
    }

    @Override
    public void run() {
        // Reads item.backFilePath, the same key the date adapter caches under, scaled to 112 dp
        // square.
        Bitmap bitmap = DateGroupAdapter.getStore(adapter.outer).loadThumbnail(
                DateGroupAdapter.getActivity(adapter.outer), item.backFilePath, DimenUtil.dpToPx(112), DimenUtil.dpToPx(112));
        // On a null result nothing is posted; a later bind of the item starts a new load.
        if (bitmap != null)
            DateGroupAdapter.getHandler(adapter.outer).post(new DateThumbnailSetter(this, bitmap));
    }
}
