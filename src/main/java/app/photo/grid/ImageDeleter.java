/*
 * Each getInstance call builds a new, stateless wrapper on the application context. delete hands
 * the photo to the shared PhotoRepository, so all callers use one bin and one database.
 */
package app.photo.grid;

import android.content.Context;

/**
 * Deletes a photo from the pager by moving it into the recycle bin.
 */
public class ImageDeleter {
    public final Context context;

    public ImageDeleter(Context context) {
        this.context = context;
    }

    public static ImageDeleter getInstance(Context context) {
        return new ImageDeleter(context.getApplicationContext());
    }

    public void delete(ImageInfo info) {
        PhotoRepository.getInstance(context).delete(info);
    }
}
