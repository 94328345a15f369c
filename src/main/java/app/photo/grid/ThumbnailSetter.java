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
        // the holder, unless the holder has since been bound to another item (its tag is that
        // item's name).
        owner.adapter.cacheBitmap(owner.item.name, bitmap);
        if (owner.item.name.equals(owner.viewHolder.icon.getTag()))
            owner.viewHolder.icon.setImageBitmap(bitmap);
    }
}
