/*
 * Moves LoadTime's progress from 0 to 100, one step every 60 ms. Loading is checked before and
 * after each sleep. Once it reports loaded, progress jumps to 100 and onComplete fires.
 */
package ui.animation;

import com.dornelor.cleaner.view.LoadTime;

public class LoadTimeProgressTask implements Runnable {
    public final LoadTime loadTime;

    @Override
    public void run() {
        int i = 0;
        // At most 101 steps, about 6 s, when loading never finishes.
        while (i <= 100) {
            // Jump to 100% as soon as loading has finished.
            if (LoadTime.isLoaded(this.loadTime)) {
                this.loadTime.setProgress(100);
                if (LoadTime.getListener(this.loadTime) != null) {
                    LoadTime.getListener(this.loadTime).onComplete();
                    return;
                }
                return;
            }
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Checking again after the sleep means a load that finishes during it shows 100 right
            // away, not one more intermediate value.
            if (LoadTime.isLoaded(this.loadTime)) {
                this.loadTime.setProgress(100);
                if (LoadTime.getListener(this.loadTime) != null) {
                    LoadTime.getListener(this.loadTime).onComplete();
                    return;
                }
                return;
            }
            this.loadTime.setProgress(i);
            i++;
        }
        // On a normal finish the last step has already set 100.
        if (LoadTime.getListener(this.loadTime) != null) {
            LoadTime.getListener(this.loadTime).onComplete();
        }
    }

    public LoadTimeProgressTask(LoadTime loadTime) {
        this.loadTime = loadTime;
    }
}
