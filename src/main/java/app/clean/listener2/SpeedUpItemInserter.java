/*
 * UI-thread step that copies one running app from the application's list into the boost screen's
 * adapter. Each instance carries the index of the app it inserts.
 */
package app.clean.listener2;

import com.dornelor.cleaner.ui.SpeedUpActivity;

public class SpeedUpItemInserter implements Runnable {
    /**
     * Position in getRunningApps(), not in the adapter; the row always goes to adapter position 0.
     */
    public final int index;
    public final SpeedUpScanner owner;

    public SpeedUpItemInserter(SpeedUpScanner owner, int index) {
        this.owner = owner;
        this.index = index;

    }

    @Override
    public void run() {
        try {
            // Each app is inserted at the top, so the list shows apps in reverse scan order.
            // Failures such as an index past the list's end are swallowed, and the adapter is
            // refreshed anyway.
            owner.speedUpActivity.adapter.insertItem(0, SpeedUpActivity.getApp(owner.speedUpActivity).getRunningApps().get
                    (index));
        } catch (Exception e) {

        }
        owner.speedUpActivity.adapter.notifyDataSetChanged();
    }
}
