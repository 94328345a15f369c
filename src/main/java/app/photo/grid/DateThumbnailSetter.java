package app.photo.grid;

import android.graphics.Bitmap;

public class DateThumbnailSetter implements Runnable {
    public final DateThumbnailLoadTask owner;
    public final Bitmap bitmap;

    public DateThumbnailSetter(DateThumbnailLoadTask bOwner, Bitmap bBitmap) {
        owner = bOwner;
        bitmap = bBitmap;
    }

    @Override
    public void run() {
        // Caches under backFilePath, the key DatePictureAdapter looks up, and then shows the
        // bitmap, unless the holder has since been bound to another item (its tag is that item's
        // name).
        owner.adapter.cacheBitmap(owner.item.backFilePath, bitmap);
        if (owner.item.name.equals(owner.viewHolder.icon.getTag()))
            owner.viewHolder.icon.setImageBitmap(bitmap);
    }
}
