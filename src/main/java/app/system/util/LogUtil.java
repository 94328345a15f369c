/*
 * Logging entry points whose bodies are empty, so calls to info or debug output nothing.
 */
package app.system.util;

public class LogUtil {

    public static void info(String tag, String format, Object... args) {
    }

    public static void debug(String tag, String format, Object... args) {
    }


}
