/*
 * Back-tap listener for SpeedUpActivity: it records a tracking event and closes the screen,
 * opening MainActivity first when the screen was launched with "from" set to "notifi".
 */
package app.clean.listener2;

import android.view.View;

import com.android.client.AndroidSdk;
import com.dornelor.cleaner.ui.MainActivity;
import com.dornelor.cleaner.ui.SpeedUpActivity;

public class SpeedUpBackClick implements View.OnClickListener {
    public final SpeedUpActivity speedUpActivity;

    public SpeedUpBackClick(SpeedUpActivity speedUpActivity) {
        this.speedUpActivity = speedUpActivity;
    }

    @Override
    public void onClick(View v) {
        AndroidSdk.track("内存加速", "清理过程", "左上角返回", 1);
        speedUpActivity.finish();
        // getIntent still returns the launch intent after finish, and "notifi".equals also copes
        // with a missing extra (null).
        String from = speedUpActivity.getIntent().getStringExtra("from");
        if ("notifi".equals(from)) {
            speedUpActivity.openActivity(MainActivity.class);
        }
        speedUpActivity.finish();
    }
}
