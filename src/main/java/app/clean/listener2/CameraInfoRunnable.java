/*
 * Reads the front and back camera megapixel strings and hands the display work to the activity's
 * UI thread through runOnUiThread. With an English locale it posts CameraValuesUpdater with both
 * values divided by 100. Otherwise it posts CameraStringUpdater with the raw strings.
 */
package app.clean.listener2;

import app.scan.task.CameraUtils;
import app.system.util.LogUtil;

import com.dornelor.cleaner.ui.PhoneActivity;

public class CameraInfoRunnable implements Runnable {


    public final PhoneActivity activity;

    public CameraInfoRunnable(PhoneActivity phoneActivity) {
        activity = phoneActivity;
    }

    @Override
    public void run() {
        String q = CameraUtils.getMegapixels(CameraUtils.getFrontCameraId());
        String h = CameraUtils.getMegapixels(CameraUtils.getBackCameraId());
        if (PhoneActivity.isEnglishLocale(activity)) {
            try {
                // Division by 100 turns a string such as "250" into 2.5. It is the same for the
                // back value on the next line.
                double qnum = Double.valueOf(q) / 100;
                double hnum = Double.valueOf(h) / 100;
                activity.runOnUiThread(new CameraValuesUpdater(this, qnum, hnum));
            } catch (Exception ex) {
                // Double.valueOf throws on a null or non-numeric string. In that case nothing is
                // posted, so both camera labels keep whatever text they had.
                LogUtil.debug("aa", "像素为空");
            }
        } else {
            activity.runOnUiThread(new CameraStringUpdater(this, q, h));
        }

    }

}
