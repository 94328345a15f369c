/*
 * A plain holder for one menu or settings row; the two-argument constructor leaves check false,
 * for rows without a switch.
 */
package com.dornelor.cleaner.entity;

/**
 * A row of the side menu or the settings list: its icon, its text and, for a switch, its state.
 */
public class SettingEntity {
    public int drawable;
    public int text;
    public boolean check;

    public SettingEntity(int drawable, int text) {
        this.drawable = drawable;
        this.text = text;
    }

    public SettingEntity(int drawable, int text, boolean check) {
        this(drawable, text);
        this.check = check;
    }
}
