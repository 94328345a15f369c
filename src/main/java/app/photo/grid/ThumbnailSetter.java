package app.photo.grid;

import android.graphics.Bitmap;

public class ThumbnailSetter implements Runnable {
    public final ThumbnailLoadTask owner;
    public final Bitmap bitmap;

    public ThumbnailSetter(ThumbnailLoadTask bOwner, Bitmap bBitmap) {
        owner = bOwner;
        bitmap = bBitmap;
    }

    @Override
    public void run() {
        // Runs through the adapter's handler. It caches the bitmap by item name, then shows it in
        // the holder.
        owner.adapter.cacheBitmap(owner.item.name, bitmap);
        owner.viewHolder.icon.setImageBitmap(bitmap);
    }
}
