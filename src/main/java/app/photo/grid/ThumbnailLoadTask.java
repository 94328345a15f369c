/*
 * Loads one PhotoGroupAdapter thumbnail on a worker thread and posts it to the adapter's handler,
 * where ThumbnailSetter caches and shows it.
 */
package app.photo.grid;

import android.graphics.Bitmap;

import app.util.DimenUtil;

public class ThumbnailLoadTask implements Runnable {
    public final ImageInfo item;
    public final PhotoGroupAdapter.PictureAdapter.PictureViewHolder viewHolder;
    public final PhotoGroupAdapter.PictureAdapter adapter ;
    public ThumbnailLoadTask(PhotoGroupAdapter.PictureAdapter bAdapter, ImageInfo bItem, PhotoGroupAdapter.PictureAdapter.PictureViewHolder bViewHolder) {
        adapter = bAdapter;
        item = bItem;
        viewHolder = bViewHolder;
    }

    @Override
    public void run() {
        // Decodes from item.path at 112 dp square, though the cache key used later is item.name.
        Bitmap bitmap = PhotoGroupAdapter.getStore(adapter.outer).loadThumbnail(
                PhotoGroupAdapter.getActivity(adapter.outer), item.path, DimenUtil.dpToPx(112), DimenUtil.dpToPx(112));
        // A null result posts nothing, so the holder keeps its image and the next bind tries
        // again.
        if (bitmap != null)
            PhotoGroupAdapter.getHandler(adapter.outer).post(new ThumbnailSetter(this, bitmap));
    }
}
