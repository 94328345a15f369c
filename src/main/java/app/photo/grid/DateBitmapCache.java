/*
 * LRU thumbnail cache for DateGroupAdapter, counting each bitmap in whole kilobytes (integer
 * division) so the cap passed in is a kilobyte budget.
 */
package app.photo.grid;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class DateBitmapCache extends LruCache<String, Bitmap> {
    public final DateGroupAdapter adapter;

    public DateBitmapCache(DateGroupAdapter bAdapter, int maxSize) {
        super(maxSize);
        adapter = bAdapter;
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
