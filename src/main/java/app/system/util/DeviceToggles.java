/*
 * Turns three device settings on or off: mobile data through a reflected call, Wi-Fi by reversing
 * its current state, and the ringer by switching between normal and silent. Each method fetches
 * its own system service from the given context, and the methods share no state.
 */
package app.system.util;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class DeviceToggles {
    public static void setMobileData(Context pContext, boolean enabled) {
        try {
            ConnectivityManager conman = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The method is looked up by name at runtime; any failure, whether it is missing,
            // denied or throws, is caught below and only printed, so the caller gets no result.
            java.lang.reflect.Method setMobileDataEnabledMethod = conman.getClass().getMethod("setMobileDataEnabled", Boolean.TYPE);
            setMobileDataEnabledMethod.invoke(conman, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns 1 if wifi was on before toggling, 2 if it was off.
    public static int toggleWifi(Context pContext) {
        WifiManager wifiManager = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
        boolean isWiFiEnabled = wifiManager.isWifiEnabled();
        // The code is worked out from the state read before the request, so it does not confirm
        // that the change took effect.
        int previousState = isWiFiEnabled ? 1 : 2;
        wifiManager.setWifiEnabled(!isWiFiEnabled);
        return previousState;
    }

    // Switches between normal (2) and silent (0) ringer mode.
    public static void toggleRingerMode(Context pContext) {
        AudioManager audioManager = (AudioManager) pContext.getSystemService(Context.AUDIO_SERVICE);
        // Any mode other than normal, including vibrate, goes to normal.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } else {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
    }
}
