/*
 * Reads and writes app settings in the private "settings" preferences file, with each setter
 * committing synchronously and each getter supplying its own default of false, true or 0. The
 * ignore list differs: it is a comma-joined string under "Ignore_bai" kept in the PrefsCache file,
 * so its writes follow PrefsCache's apply-or-commit rule. getIgnoredList splits that string.
 * addIgnored and removeIgnored rebuild it and store the whole string after a membership check.
 */
package app.system.util;

import android.content.Context;

import java.util.ArrayList;

public class SettingsStore {


    /**
     * setBoolean and saveBoolean write the same way; readers choose the default for a missing key
     * through getBooleanOrFalse or getBooleanOrTrue.
     */
    public static void setBoolean(Context context, String name, boolean v) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean(name, v).commit();
    }

    public static boolean getBooleanOrFalse(Context ctx, String key) {
        return ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static boolean getBooleanOrTrue(Context ctx, String key) {
        return ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(key, true);
    }


    public static void saveInt(Context ctx, String key, int value) {
        // With a null context the write is skipped, and loadInt likewise returns 0.
        if (ctx != null) {
            ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
        }
    }

    public static int loadInt(Context ctx, String key) {
        if (ctx != null) {
            return ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt(key, 0);
        }
        return 0;
    }


    public static long getTime(Context ctx, long defaultValue) {

        // Uses the single fixed key "TIME"; the caller picks the value returned when it is unset.
        return ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).getLong("TIME",
                defaultValue);
    }

    public static void setTime(Context ctx, long t) {
        ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putLong("TIME", t).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {

        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean isRatingPrompted(Context context) {

        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("msg_haoping", false);
    }

    public static void setRatingPrompted(Context context, boolean value) {

        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("msg_haoping", value).commit();
    }

    //设置悬浮框
    public static void setFloatEnabled(Context context, boolean on) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("KEY_FLOAT", on).commit();
    }

    public static boolean isFloatEnabled(Context context) {
        // The default is true, so this option counts as enabled until it is turned off;
        // KEY_TONGZHI and KEY_NOTIFI behave the same way.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("KEY_FLOAT", true);
    }

    public static void setTongzhiEnabled(Context context, boolean on) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("KEY_TONGZHI", on).commit();
    }

    public static boolean isNotifyToggleOn(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("KEY_TONGZHI", true);
    }

    public static void setNotifiEnabled(Context context, boolean on) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("KEY_NOTIFI", on).commit();
    }

    public static boolean isNotifiEnabled(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("KEY_NOTIFI", true);
    }

    public static void setShowInter(Context context, int value) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("Showinter", value).commit();
    }

    public static int getShowInter(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("Showinter", 0);
    }

    public static int getSavedVersion(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("KEY_VERSION", 0);
    }

    public static void setVersion(Context context, int value) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("KEY_VERSION", value).commit();
    }

    //白名单
    public static ArrayList<String> getIgnoredList(Context context) {
        // Reading through getString stores "" the first time the key is missing.
        String msg = PrefsCache.getString(context, "Ignore_bai", "");
        // An empty string splits into one empty element, so with nothing stored the list holds a
        // single "" and is not empty; trailing empty pieces are dropped, so "a,b," gives a and b.
        String[] strls = msg.split(",");
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < strls.length; i++) {
            list.add(strls[i]);
        }
        return list;
    }


    public static void addIgnored(Context context, String data) {
        String msg = PrefsCache.getString(context, "Ignore_bai", "");
        // Nothing stored yet: the else branch stores the first entry alone.
        if (msg != null && msg.length() > 0) {

            String[] strls = msg.split(",");
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < strls.length; i++) {
                list.add(strls[i]);
            }
            if (!list.contains(data)) {
                list.add(data);
                String str = "";
                for (String s : list) {
                    // The rebuilt string always ends with a comma: a,b plus c becomes "a,b,c,".
                    str += s + ",";
                }
                PrefsCache.putValue(context, "Ignore_bai", str);
            }
        } else {
            // The first entry is stored bare without a comma, e.g. "a"; the next add turns it into
            // "a,b,".
            PrefsCache.putValue(context, "Ignore_bai", data);
        }
    }

    //移除白名单
    public static void removeIgnored(Context context, String data) {
        String msg = PrefsCache.getString(context, "Ignore_bai", "");
        if (msg != null) {
            String[] strls = msg.split(",");
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < strls.length; i++) {
                list.add(strls[i]);
            }
            if (list.contains(data)) {
                // remove(Object) drops only the first match, and addIgnored adds only entries that
                // are not already present.
                list.remove(data);
                // Removing the only entry leaves an empty list and stores "", which getIgnoredList
                // reads back as one empty element.
                String str = "";
                for (String s : list) {
                    str += s + ",";
                }
                PrefsCache.putValue(context, "Ignore_bai", str);
            }

        }
    }


}
