/*
 * Must run on the UI thread because nextStep changes state shared by both steps. showResultDialog
 * is called on both steps, and only the activity decides which call opens the dialog.
 */
package core.common.feature.boost;

import com.dornelor.cleaner.HuojianActivity;

/**
 * UI thread: counts one finished step (memory measured, or animation done); the second one opens
 * the result dialog.
 */
public class ResultStepTask implements Runnable {

    public final HuojianActivity activity;

    public ResultStepTask(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HuojianActivity.nextStep();
        activity.showResultDialog();
    }
}
