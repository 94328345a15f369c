/*
 * Holds one image's file details and, when built from a path, reads its EXIF width, height and
 * date strings. A second constructor instead keeps a row id with a restore path and a backup path.
 * DateComparator orders these objects by their EXIF date string, ignoring case.
 */
package app.photo.grid;

import android.media.ExifInterface;

import java.io.IOException;
import java.util.Comparator;

public class ImageInfo {
    public String name;
    public String path;
    public String width;    //图片信息
    public String height;
    public String tagDatetime;  //年月日信息
    public String sourceHashCode;
    /**
     * ListUpdater adds fileSize to its total only for entries whose isNormal is false.
     */
    public boolean isNormal;
    public int avgPixel;
    public long fileSize;
    public long modified;
    public long rowId;
    public String restoreFilePath;
    public String backFilePath;

    public ImageInfo() {
    }

    public ImageInfo(long rowId, String oldfile, String file){
        this.rowId = rowId;
        this.restoreFilePath = oldfile;
        this.backFilePath = file;
    }

    /**
     * Reads EXIF from the file at path. If that throws IOException, the trace is printed and
     * width, height and tagDatetime stay null, while the file fields set above are kept.
     */
    public ImageInfo(String path, long modified, String name,long fileSize) {
        this.path = path;
        this.name = name;
        this.fileSize = fileSize;
        this.modified = modified;
        try {
            ExifInterface exif = new ExifInterface(path);
            this.width = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            this.height = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            this.tagDatetime = exif.getAttribute(ExifInterface.TAG_DATETIME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", tag_datetime='" + tagDatetime + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", sourceHashCode='" + sourceHashCode + '\'' +
                ", isNormal=" + isNormal +
                ", avgPixel=" + avgPixel +
                ", fileSize=" + fileSize +
                ", rowId=" + rowId +
                ", restoreFilePath='" + restoreFilePath + '\'' +
                ", backFilePath='" + backFilePath + '\'' +
                '}';
    }
    static class DateComparator implements Comparator<ImageInfo> {
        @Override
        public int compare(ImageInfo o1, ImageInfo o2) {
            // If o1 has no EXIF date this throws NullPointerException, and compareToIgnoreCase
            // also throws when o2's date is null, so sorted lists need a date on every entry.
            return o1.tagDatetime.compareToIgnoreCase(o2.tagDatetime);
        }
    }

}
