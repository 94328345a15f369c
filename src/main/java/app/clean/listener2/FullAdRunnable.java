/*
 * When run, it asks AndroidSdk.showFullAd for the placement named "clean_full". It does not read
 * the held activity.
 */
package app.clean.listener2;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.PhoneActivity;

public class FullAdRunnable implements Runnable {
    public final PhoneActivity activity;

    public FullAdRunnable(PhoneActivity phoneActivity) {
        activity = phoneActivity;
    }

    @Override
    public void run() {
        AndroidSdk.showFullAd("clean_full");
    }

}
