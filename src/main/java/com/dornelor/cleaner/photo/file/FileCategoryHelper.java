/*
 * Names the file kinds, from All to Other, as one enum.
 */
package com.dornelor.cleaner.photo.file;

public class FileCategoryHelper {

    public enum FileCategory {
        All, Music, Video, Picture, Doc, Word, Txt, Pdf, Zip, Apk, Log, Other
    }
}
