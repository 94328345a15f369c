/*
 * Applies scan events to the photo activity's views on the handler's thread: what 0 carries the
 * current image path, and what 1 marks the end of the scan with the flagged-image count in arg1.
 * Other what codes only reach the base Handler.
 */
package app.photo.grid;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dornelor.cleaner.R;
import com.dornelor.cleaner.photo.PhotoActivity;

// 处理扫描消息的Handler
public class PhotoHandler extends Handler {
    public final PhotoActivity activity;

    public PhotoHandler(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.pathView.setText((String) msg.obj);
                break;
            case 1:
                activity.pathView.setVisibility(View.GONE);
                // A null adapter counts as empty; with no items, the progress bar and count are
                // hidden and the other layout is shown instead of the suggestion and action
                // button.
                if (PhotoActivity.getAdapter(activity) == null || PhotoActivity.getAdapter(activity).getItemCount() == 0) {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.otherLayout.setVisibility(View.VISIBLE);
                    activity.countView.setVisibility(View.GONE);
                    activity.scanView.setVisibility(View.INVISIBLE);
                } else {
                    activity.scanView.setText(R.string.main_jianyi);
                    activity.scanView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.translate_notifi);
                    activity.actionButton.startAnimation(animation);
                    activity.actionButton.setVisibility(View.VISIBLE);
                    // For example, arg1 of 7 shows the picture label followed by "( 7 )".
                    activity.countView.setText(activity.getString(R.string.picture_1) + "( " + msg.arg1 + " )");
                }
                break;
        }
        super.handleMessage(msg);
    }
}
