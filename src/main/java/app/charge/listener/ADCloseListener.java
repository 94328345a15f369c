/*
 * Closes the ADActivity on the first touch of the view it is set on. Returning true consumes the
 * event, so the view's own touch handling never runs.
 */
package app.charge.listener;

import android.view.MotionEvent;
import android.view.View;

import com.norvomex.module.charge.saver.ADActivity;

public class ADCloseListener implements View.OnTouchListener {

    public final ADActivity activity;

    public ADCloseListener(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return true;
    }
}
