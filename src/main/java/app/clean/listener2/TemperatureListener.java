/*
 * Receives CPU temperature readings and shows them on PhoneActivity. It stores the value through
 * the activity's static setter, using 40 when the reading is null. It then picks a progress
 * drawable by temperature band and sets the progress bar and text label. Every later step reads
 * the value back through getCpuTemperature, so the stored number is the single source for the
 * display.
 */
package app.clean.listener2;

import app.scan.task.CpuTemperatureReader;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.ui.PhoneActivity;

public class TemperatureListener implements CpuTemperatureReader.OnTemperatureListener {
    public final PhoneActivity phoneActivity;

    public TemperatureListener(PhoneActivity activity) {
        phoneActivity = activity;
    }

    @Override
    public void onTemperatureRead(CpuTemperatureReader.Temperature temperature) {
        if (temperature != null) {
            // The int cast drops any fractional part, so a reading of 47.8 is stored as 47.
            PhoneActivity.setCpuTemperature(phoneActivity, (int) temperature.getValue());
        } else {
            // With no reading, the default of 40 lands in the lowest band and shows
            // green_progress.
            PhoneActivity.setCpuTemperature(phoneActivity, 40);
        }
        // Bands: 45 to 64 gives huang_progress and 65 or more gives hong_progress. Anything below
        // 45, negatives included, gives green_progress. For example, 64 is huang_progress and 65
        // is hong_progress.
        if (PhoneActivity.getCpuTemperature(phoneActivity) >= 45
                && PhoneActivity.getCpuTemperature(phoneActivity) < 65) {
            phoneActivity.pb_cpu_wendu.setProgressDrawable(phoneActivity.getResources()
                    .getDrawable(R.drawable.huang_progress));
        } else if (PhoneActivity.getCpuTemperature(phoneActivity) >= 65) {
            phoneActivity.pb_cpu_wendu.setProgressDrawable(phoneActivity.getResources()
                    .getDrawable(R.drawable.hong_progress));
        } else {
            phoneActivity.pb_cpu_wendu.setProgressDrawable(phoneActivity.getResources()
                    .getDrawable(R.drawable.green_progress));
        }
        // The degrees go straight in as progress. ProgressBar clamps the value to its range, so a
        // reading above the bar's max shows a full bar.
        phoneActivity.pb_cpu_wendu.setProgress(PhoneActivity.getCpuTemperature(phoneActivity));
        phoneActivity.tv_cpu_wendu.setText(String.valueOf(PhoneActivity.getCpuTemperature(phoneActivity)) + "℃");
    }
}
