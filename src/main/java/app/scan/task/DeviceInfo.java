/*
 * Thin wrapper over Build fields and TelephonyManager that reads each value on demand.
 */
package app.scan.task;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The device's brand, model and IMEI for the phone info screen.
 */
public class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public static DeviceInfo getInstance(Context context) {
        // Nothing is cached: each call wraps the given context in a fresh object.
        return new DeviceInfo(context);
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Null when the device has none or the app may not read it (READ_PHONE_STATE not granted).
     */
    @SuppressWarnings("deprecation")
    public String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // tm is null when the system gives no telephony service; getDeviceId's own result is
            // passed on as is, null included.
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }
}
