/*
 * A Runnable that clears the pressed state of the layout's child view, so unpressing can be
 * scheduled to happen later.
 */
package ui.animation;

import com.dornelor.cleaner.view.MaterialRippleLayout;

public class RippleUnpressTask implements Runnable {
    public final MaterialRippleLayout layout;

    @Override
    public void run() {
        MaterialRippleLayout.getChildView(this.layout).setPressed(false);
    }

    public RippleUnpressTask(MaterialRippleLayout materialRippleLayout) {
        this.layout = materialRippleLayout;
    }
}
