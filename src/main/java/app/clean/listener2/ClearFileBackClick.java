/*
 * Back-tap listener for ClearFileActivity: it records one tracking event with three fixed labels
 * and value 1 before finishing the activity, so the event is sent even though the screen closes.
 */
package app.clean.listener2;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.ClearFileActivity;

public class ClearFileBackClick implements View.OnClickListener {
    public final ClearFileActivity clearFileActivity;

    public ClearFileBackClick(ClearFileActivity clearFileActivity) {
        this.clearFileActivity = clearFileActivity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track("垃圾清理", "清理过程", "左上角返回", 1);
        clearFileActivity.finish();
    }
}
