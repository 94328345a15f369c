/*
 * Holds the four keys a file list is sorted by: name, size, date and type.
 */
package com.dornelor.cleaner.photo.file;

public class FileSortHelper {

    /**
     * Sort keys for file lists; the constants are lowercase, so name() returns lowercase text.
     */
    public enum SortMethod {
        name,
        size,
        date,
        type
    }
}
