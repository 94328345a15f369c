/*
 * Keeps sets of package names in a SQLite file, one table per TableType constant, with the package
 * as primary key. getInstance shares one helper per application context; a read returns every row
 * of a table, and adding a package that is already there does nothing.
 */
package com.dornelor.cleaner.notifi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Package lists kept per table; Notification holds the apps whose notifications are cleaned.
 */
public class CleanDBHelper extends SQLiteOpenHelper {
    public enum TableType { Notification }

    public static CleanDBHelper instance;
    public final Context context;

    public CleanDBHelper(Context context) {
        super(context, "clean.db", null, 1);
        this.context = context;
    }

    public static synchronized CleanDBHelper getInstance(Context context) {
        // Only the application context is kept, so an activity may be passed; a different
        // application context replaces the helper.
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new CleanDBHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table names are the enum names, so the SQL built here only ever holds those constant
        // names. This runs only when clean.db is first created: a constant added later gets no
        // table on existing installs unless the version and onUpgrade change too.
        for (TableType type : TableType.values())
            db.execSQL("CREATE TABLE " + type.name() + " (package TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> getPackageNames(TableType type) {
        List<String> names = new ArrayList<>();
        // No ORDER BY is given, so the rows come back in no set order.
        Cursor cursor = getReadableDatabase().query(type.name(), new String[]{"package"}, null, null, null, null, null);
        while (cursor.moveToNext())
            names.add(cursor.getString(0));
        cursor.close();
        return names;
    }

    public void addPackage(TableType type, String packageName) {
        ContentValues values = new ContentValues();
        values.put("package", packageName);
        // CONFLICT_IGNORE makes adding a package already listed a no-op instead of an error.
        getWritableDatabase().insertWithOnConflict(type.name(), null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removePackage(TableType type, String packageName) {
        // Bound argument; removing a package that isn't listed deletes nothing.
        getWritableDatabase().delete(type.name(), "package = ?", new String[]{packageName});
    }
}
