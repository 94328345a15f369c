/*
 * Closes ChargeActivity when the DuckView reports an unlock, and plays charge_exit for the
 * transition.
 */
package app.charge.listener;

import com.dornelor.cleaner.R;
import com.norvomex.module.charge.saver.ChargeActivity;
import com.norvomex.module.charge.saver.view.DuckView;

public class DuckViewExitListener implements DuckView.UnlockListener {
    public final ChargeActivity activity;

    public DuckViewExitListener(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnlock() {
        activity.finish();
        // This works only when called straight after finish(); charge_exit is both the entering
        // and the leaving animation.
        activity.overridePendingTransition(R.anim.charge_exit, R.anim.charge_exit);
    }
}
