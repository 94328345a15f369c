package com.dornelor.cleaner.photo.file;

/**
 * Sort keys for file lists; the constants are lowercase, so name() returns lowercase text.
 */
public enum FileSortHelper$SortMethod {
        name,
        size,
        date,
        type
    }
