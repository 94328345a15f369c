/*
 * A mutable holder for one row of the app and junk lists; each of the three constructors fills the
 * fields its kind of row needs and leaves the rest at null, 0 or false. FileInfo has no equals, so
 * list lookups on it match the same instance only.
 */
package com.dornelor.cleaner.entity;

import android.graphics.drawable.Drawable;

/**
 * One entry of a list: an app (name is its label) or a file (name is its file name).
 */
public class FileInfo {
    public boolean isChecked;
    public Drawable icon;
    public String name;
    public String packageName;
    public String path;
    public long time;
    public long size;
    public boolean isWhiteList;
    /**
     * Set by none of the constructors, so it starts false.
     */
    public boolean isnotifiWhiteList;
    // Position in the recent-task list: the lower, the more recently the app ran.
    public int weight;

    /**
     * App row: size and weight come with it, and path stays null.
     */
    public FileInfo(boolean isChecked, Drawable icon, String name, String packageName, long time, long size,
                    boolean isWhiteList, int weight) {
        this.isChecked = isChecked;
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
        this.time = time;
        this.size = size;
        this.isWhiteList = isWhiteList;
        this.weight = weight;
    }

    public FileInfo(Drawable icon, String path, String name, String packageName, boolean isChecked, long size) {
        this.icon = icon;
        this.path = path;
        this.name = name;
        this.packageName = packageName;
        this.isChecked = isChecked;
        this.size = size;
    }

    /**
     * Plain file row: no package name, and weight stays 0.
     */
    public FileInfo(String path, String name, long time, boolean isChecked, Drawable icon, long size) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.isChecked = isChecked;
        this.icon = icon;
        this.size = size;
    }
}
