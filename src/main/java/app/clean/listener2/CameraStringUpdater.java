/*
 * Posted to the UI thread by CameraInfoRunnable outside the English locale. It writes the raw
 * front and back strings, each followed by the R.string.msg_xiangsu text, into the activity's two
 * camera labels.
 */
package app.clean.listener2;

import com.dornelor.cleaner.R;

public class CameraStringUpdater implements Runnable {
    public final String hText;
    public final String qText;
    public final CameraInfoRunnable owner;

    /**
     * The argument order matches the call site, with q as the front value and h as the back value.
     */
    public CameraStringUpdater(CameraInfoRunnable runnable, String q, String h) {

        owner = runnable;
        qText = q;
        hText = h;
    }

    @Override
    public void run() {

        owner.activity.tv_shexiang_q.setText(qText + owner.activity.getString(R.string.msg_xiangsu));
        owner.activity.tv_shexiang_h.setText(hText + owner.activity.getString(R.string.msg_xiangsu));
    }
}
