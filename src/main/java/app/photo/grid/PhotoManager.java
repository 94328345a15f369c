/*
 * Walks the DCIM tree for JPEG and PNG files, sorts them by date, and buckets them by calendar
 * day. In every day with two or more photos, all but the first are flagged as removable, and each
 * step is reported to a ScanListener. The bitmap helpers decode a file downsampled by a power of
 * two for a target size. No state is kept between scans; everything lives in local lists handed to
 * the listener.
 */
package app.photo.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Scans the photos under the device's DCIM folder and groups them by the day they were taken.
 */
public class PhotoManager {

    /**
     * Called on the scanning thread, in this order: onScanStart, showItemPath and onItemUpdate for
     * each photo, postResult with the groups, onScanFinished.
     */
    public interface ScanListener {
        void onScanStart();
        void showItemPath(int progress, ArrayList<ImageInfo> imageInfos);
        void onItemUpdate(int index, ArrayList<ImageInfo> newItems);
        /**
         * startTime and endTime are System.currentTimeMillis values, taken as scanPhotos begins
         * and after postResult returns.
         */
        void onScanFinished(ArrayList<ImageInfo> allItems, ArrayList<ArrayList<ImageInfo>> allGroups, long startTime, long endTime);
        /**
         * groupCount equals allGroups.size(), and flaggedSize is the byte sum of every photo set
         * to isNormal false.
         */
        void postResult(int groupCount, ArrayList<ImageInfo> allItems, ArrayList<ArrayList<ImageInfo>> allGroups, long flaggedSize);
    }

    /**
     * Runs on the caller's thread. Photos of one day form a group; days with a single photo are
     * left out. In each group the first photo is kept and the others are marked for removal.
     */
    public void scanPhotos(Context context, ScanListener listener) {
        long start = System.currentTimeMillis();
        listener.onScanStart();
        ArrayList<File> files = new ArrayList<>();
        // All files are collected first, so the per-photo callbacks start only after the whole
        // DCIM tree has been walked.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        ArrayList<ImageInfo> items = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            ImageInfo info = new ImageInfo(file.getPath(), file.lastModified(), file.getName(), file.length());
            // Without an Exif date the file's modification time stands in, in the same format.
            if (info.tagDatetime == null)
                info.tagDatetime = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(new Date(info.modified));
            info.isNormal = true;
            items.add(info);
            // progress is the index of the photo just added, and the list passed is the growing
            // result list itself, not a copy.
            listener.showItemPath(i, items);
            listener.onItemUpdate(i, items);
        }
        // Sorting first keeps each day's photos together in DateComparator order, so that
        // comparator decides which photo comes first in a group and stays normal.
        Collections.sort(items, new ImageInfo.DateComparator());
        // LinkedHashMap keeps the days in the order they first appear in the sorted list.
        LinkedHashMap<String, ArrayList<ImageInfo>> days = new LinkedHashMap<>();
        for (ImageInfo info : items) {
            // The key is the first ten characters of tagDatetime. A value in yyyy:MM:dd HH:mm:ss
            // form yields yyyy:MM:dd, so photos from different times of one day share a key.
            // Shorter strings are used whole.
            String day = info.tagDatetime.length() >= 10 ? info.tagDatetime.substring(0, 10) : info.tagDatetime;
            if (!days.containsKey(day))
                days.put(day, new ArrayList<ImageInfo>());
            days.get(day).add(info);
        }
        ArrayList<ArrayList<ImageInfo>> groups = new ArrayList<>();
        long flaggedSize = 0;
        for (ArrayList<ImageInfo> group : days.values()) {
            if (group.size() <= 1)
                continue;
            // Starting at 1 leaves group.get(0) normal. For a day with photos of 2, 3 and 4 MB in
            // that order, the last two are flagged and flaggedSize grows by 7 MB.
            for (int i = 1; i < group.size(); i++) {
                group.get(i).isNormal = false;
                flaggedSize += group.get(i).fileSize;
            }
            // Groups hold the same ImageInfo objects as items, so the flags show in both lists.
            groups.add(group);
        }
        listener.postResult(groups.size(), items, groups, flaggedSize);
        listener.onScanFinished(items, groups, start, System.currentTimeMillis());
    }

    public final void collectImages(File dir, ArrayList<File> out) {
        // A null folder, or one that cannot be listed, adds nothing; this also ends the recursion
        // at unreadable folders.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null)
            return;
        for (File child : children) {
            // Names are lowercased once, so IMG.JPG and img.jpg both match. Folders starting with
            // a dot are skipped; files starting with a dot are not.
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                if (!name.startsWith("."))
                    collectImages(child, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(child);
            }
        }
    }

    /**
     * Full-screen image for the pager, decoded no larger than the display.
     */
    public Bitmap loadBitmap(Context context, String path) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The display's pixel size is the target, so the image is halved only while it stays at
        // least screen size in both directions.
        return loadThumbnail(context, path, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps it at least width x
     * height. Returns null when the file cannot be decoded.
     */
    public Bitmap loadThumbnail(Context context, String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000x3000 file and a 1000x700 target: 2000x1500 fits, so sample becomes 2;
        // 1000x750 fits, so it becomes 4; 500x375 does not fit, so the loop stops at 4.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
