/*
 * Caches one SharedPreferences file named "_DB_" in a static field and offers typed put and get
 * helpers on it. Writes go through commitOrApply, which mostly uses the asynchronous apply but
 * commits synchronously on every tenth write or when forced. getString also writes a missing
 * default back to the file. The helpers return defaults whenever no preferences object can be
 * opened.
 */
package app.system.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public final class PrefsCache {
    public static SharedPreferences prefs;
    public static int commitCount = 0;

    public static SharedPreferences getPrefs(Context ctx) {
        // The first non-null context opens the file, and later calls reuse it whatever context
        // they pass; a null context before that returns null.
        if (prefs == null && ctx != null) {
            prefs = ctx.getSharedPreferences("_DB_", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    // Applies asynchronously, but forces a synchronous commit every tenth call
    public static void commitOrApply(SharedPreferences.Editor e, boolean forceCommit) {
        if (e != null) {
            if (forceCommit) {
                e.commit();
                commitCount = 0;
            } else {
                // The post-increment compares the old count: calls 1 to 9 see 0 to 8 and apply,
                // call 10 sees 9 and commits, then the count resets to 0.
                if ((commitCount++) >= 9) {
                    e.commit();
                    commitCount = 0;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    e.apply();
                } else {
                    e.commit();
                    commitCount = 0;
                }
            }
        }
    }

    public static <T> void putValue(Context ctx, String key, T value) {
        try {
            SharedPreferences sp = getPrefs(ctx);
            if (sp != null) {
                final SharedPreferences.Editor e = sp.edit();
                if (value instanceof String) {
                    e.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    e.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    e.putBoolean(key, (Boolean) value);
                } else if (value instanceof Long) {
                    e.putLong(key, (Long) value);
                } else if (value instanceof Float) {
                    e.putFloat(key, (Float) value);
                }
                // A value of any other type, or null, puts nothing, but the empty editor is still
                // flushed and counts toward the tenth-call commit.
                commitOrApply(e, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Stores the default when the key is missing
    public static String getString(Context ctx, String key, String defaultValue) {
        SharedPreferences sp = getPrefs(ctx);
        if (sp != null) {
            if (sp.contains(key)) {
                return sp.getString(key, defaultValue);
            } else {
                // A missing key is written back synchronously with the default, so later contains
                // checks find it.
                sp.edit().putString(key, defaultValue).commit();
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context ctx, String key, T defaultValue) {
        SharedPreferences sp = getPrefs(ctx);
        if (sp == null || !sp.contains(key)) {
            return defaultValue;
        }
        // The value comes from getAll, so T must match the stored type or the unchecked cast fails
        // where the caller uses the result.
        return (T) sp.getAll().get(key);
    }

}
