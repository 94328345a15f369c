/*
 * Keeps the photo recycle bin as files under the app's external files folder, plus a SQLite table
 * of old and binned paths. delete moves a photo in and adds a row, restore moves it back and drops
 * the row, and deleteItem removes both. getPhotos lists the bin and purges entries on the way. The
 * public methods synchronize on the shared instance.
 */
package app.photo.grid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The photo recycle bin. A binned photo is moved into a folder named after the day it was binned
 * (yyyy-MM-dd) and a row keeps its original path. Photos binned more than seven days ago are
 * deleted for good when the bin is read.
 */
public class PhotoRepository extends SQLiteOpenHelper {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which is seven days.
     */
    public static final long KEEP_MILLIS = 7L * 24 * 60 * 60 * 1000;
    public static PhotoRepository instance;
    public final Context context;

    public PhotoRepository(Context context) {
        super(context, "photo_recycle.db", null, 1);
        this.context = context;
    }

    public static synchronized PhotoRepository getInstance(Context context) {
        // The instance is rebuilt when the application context it holds is not the one passed in,
        // compared by identity.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new PhotoRepository(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // As delete writes them, old_path holds the photo's location before binning and back_path
        // its location in the bin.
        db.execSQL("CREATE TABLE recycle (_id INTEGER PRIMARY KEY AUTOINCREMENT, old_path TEXT, back_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public File getBinDir() {
        return new File(context.getExternalFilesDir(null), "recycle");
    }

    /**
     * Moves the photo at info.path into today's bin folder.
     */
    public synchronized void delete(ImageInfo info) {
        File source = new File(info.path);
        File dir = new File(getBinDir(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        dir.mkdirs();
        File target = new File(dir, source.getName());
        // A name clash in the same day's folder gets a millisecond prefix, so a second IMG_1.jpg
        // becomes <millis>_IMG_1.jpg and the earlier binned file is not overwritten.
        if (target.exists())
            target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
        // The row is written only after a successful move, so a failed rename leaves the photo in
        // place and the table unchanged.
        if (!source.renameTo(target))
            return;
        ContentValues values = new ContentValues();
        values.put("old_path", source.getPath());
        values.put("back_path", target.getPath());
        getWritableDatabase().insert("recycle", null, values);
        new MediaScanner(context).startScan(source.getPath(), null);
    }

    /**
     * Restores a binned photo to the path it had.
     */
    public synchronized void restore(ImageInfo info) {
        File restored = new File(info.restoreFilePath);
        restored.getParentFile().mkdirs();
        // If the move back fails, the row stays and the photo is still listed in the bin.
        if (!new File(info.backFilePath).renameTo(restored))
            return;
        deleteRow(info.rowId);
        new MediaScanner(context).startScan(restored.getPath(), null);
    }

    /**
     * Deletes a binned photo for good.
     */
    public synchronized void deleteItem(ImageInfo info) {
        // The row is removed whatever delete returns, so an entry whose file is already missing
        // still gets cleared.
        new File(info.backFilePath).delete();
        deleteRow(info.rowId);
    }

    public final void deleteRow(long rowId) {
        getWritableDatabase().delete("recycle", "_id = ?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Binned photos still in their seven days; older ones, and rows whose file is gone, are
     * removed on the way.
     */
    public synchronized ArrayList<ImageInfo> getPhotos() {
        ArrayList<ImageInfo> photos = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("recycle", new String[]{"_id", "old_path", "back_path"},
                null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            ImageInfo info = new ImageInfo(cursor.getLong(0), cursor.getString(1), cursor.getString(2));
            File file = new File(info.backFilePath);
            long binned;
            try {
                // The bin day comes from the folder name, parsed as local midnight. A folder name
                // not in yyyy-MM-dd form falls back to the file's modification time.
                binned = new SimpleDateFormat("yyyy-MM-dd").parse(file.getParentFile().getName()).getTime();
            } catch (ParseException e) {
                binned = file.lastModified();
            }
            // Age counts from midnight of the bin day, so a photo binned at 23:00 is purged once
            // more than 7 days have passed since that midnight, which is 6 days and 1 hour after
            // binning.
            if (!file.exists() || System.currentTimeMillis() - binned > KEEP_MILLIS) {
                // deleteItem synchronizes on the same instance, and Java monitors are reentrant,
                // so calling it while getPhotos holds the lock does not block.
                deleteItem(info);
                continue;
            }
            info.name = file.getName();
            info.fileSize = file.length();
            // Every listed photo starts as normal, that is, not selected.
            info.isNormal = true;
            photos.add(info);
        }
        cursor.close();
        return photos;
    }
}
