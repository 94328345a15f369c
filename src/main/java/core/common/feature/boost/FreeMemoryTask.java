/*
 * Does its work off the UI thread. It then posts a ResultStepTask, so nextStep and
 * showResultDialog run on the UI thread, the same thread as the animation's own ResultStepTask.
 */
package core.common.feature.boost;

import com.dornelor.cleaner.HuojianActivity;

/**
 * Worker thread: frees memory (background processes of the other packages), counts that step and
 * asks the UI thread for the result dialog, which opens once the animation step is counted too.
 */
public class FreeMemoryTask implements Runnable {

    public final HuojianActivity activity;

    public FreeMemoryTask(HuojianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HuojianActivity.collectFreedMemory(activity, activity);
        activity.runOnUiThread(new ResultStepTask(activity));
    }
}
