/*
 * Static queries for device state: the GPS provider, ringer mode, Wi-Fi and mobile data. Each
 * fetches the relevant system service from the given context on every call. Mobile data is read by
 * reflection on the ConnectivityManager, and any failure there is reported as false.
 */
package app.system.util;

import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class SystemStates {
    public static boolean isGpsEnabled(Context ctx) {
        return ((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static AudioManager getAudioManager(Context ctx) {
        return (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean isRingerNormal(Context ctx) {
        // True only for RINGER_MODE_NORMAL; silent and vibrate both give false.
        return getAudioManager(ctx).getRingerMode() ==
                AudioManager.RINGER_MODE_NORMAL;
    }

    public static boolean isWifiEnabled(Context ctx) {
        return ((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }

    // Reads the hidden ConnectivityManager flag via reflection; any failure reports false
    public static boolean isMobileDataEnabled(Context ctx, Object[] args) {
        try {
            ConnectivityManager m = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null args looks up and calls the no-argument getMobileDataEnabled; a missing
            // method, an access error or a null result being unboxed all fall into the catch.
            return (Boolean) m.getClass().getMethod("getMobileDataEnabled", args != null ? new Class[]{args.getClass()} : null)
                    .invoke(m, args);
        } catch (Exception e) {
            return false;
        }
    }

}
