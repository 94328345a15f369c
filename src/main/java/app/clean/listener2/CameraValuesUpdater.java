/*
 * Posted to the UI thread by CameraInfoRunnable in the English locale. It writes the two
 * already-divided double values, each followed by the R.string.msg_xiangsu text, into the
 * activity's front and back camera labels.
 */
package app.clean.listener2;

import com.dornelor.cleaner.R;

public class CameraValuesUpdater implements Runnable {
    public final double hValue;
    public final double qValue;
    public final CameraInfoRunnable owner;

    public CameraValuesUpdater(CameraInfoRunnable runnable, double q, double h) {

        owner = runnable;
        qValue = q;
        hValue = h;
    }


    @Override
    public void run() {
        // Concatenating a double always prints a decimal point. For example, 1300 / 100 shows as
        // "13.0", not "13".
        owner.activity.tv_shexiang_q.setText(qValue + owner.activity.getString(R.string.msg_xiangsu));
        owner.activity.tv_shexiang_h.setText(hValue + owner.activity.getString(R.string.msg_xiangsu));
    }
}
