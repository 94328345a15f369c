/*
 * Holds shared static values for file handling: one cache directory path, MIME type sets, two
 * index numbers and a path-joining helper. The fields are plain public statics, so every reader
 * sees the same instances, and any change made through one reference is seen by all.
 */
package app.file.mime;

import java.io.File;
import java.util.HashSet;

public class FileConstants {

    public static String[] cacheDirs = new String[]{"miren_browser/imagecaches"};
    public static HashSet<String> documentMimeTypes = new DocumentMimeTypes();

    public static HashSet<String> apkMimeTypes = new ApkMimeTypes();
    public static String textMimeType = "text/plain";
    public static String pdfMimeType = "application/pdf";
    public static HashSet<String> archiveMimeTypes = new ArchiveMimeTypes();
    public static int firstIndex = 0;
    public static int secondIndex = 1;

    /**
     * Adds File.separator only when first does not already end with it. So "/sdcard" and
     * "/sdcard/" each joined with "a.txt" give "/sdcard/a.txt". A null first throws from endsWith,
     * while a null second is appended as the text "null".
     */
    public static String joinPath(String first, String second) {
        StringBuilder stringBuilder = new StringBuilder();

        if (first.endsWith(File.separator)) {
            stringBuilder.append(first).append(second);
        } else {
            stringBuilder.append(first).append(File.separator).append(second);
        }

        return stringBuilder.toString();
    }

}
