/*
 * Starts a removal when the confirm button is tapped. It disables both dialog buttons, swaps the
 * icon for a progress bar, and hands the adapter a new RemoveCallback that wraps this object. The
 * callback reaches the activity, its handler and the count through this listener.
 */
package app.photo.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dornelor.cleaner.photo.PhotoActivity;

/**
 * 开始扫描
 */
public class RemoveStartListener implements View.OnClickListener {
    public final TextView firstButton;
    public final TextView secondButton;
    public final ImageView icon;
    public final TextView countLabel;

    public final ProgressBar progressBar;
    public final PhotoActivity activity;
    // 待删除文件数目
    public final int count;

    public RemoveStartListener(PhotoActivity activity, TextView firstButton, TextView secondButton, ProgressBar progressBar,
                      ImageView icon, int count, TextView countLabel) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.icon = icon;
        this.count = count;
        this.countLabel = countLabel;
    }

    /**
     * Both buttons lose their listeners first so a second tap cannot start another removal run.
     */
    @Override
    public void onClick(View v) {
        // Unreg event listeners
        firstButton.setOnClickListener(null);
        secondButton.setOnClickListener(null);
        // 切换到进度指示Progress
        progressBar.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);

        // background 扫描并删除，需要列表数据
        PhotoActivity.getAdapter(activity).startRemoveSelected(new RemoveCallback(this));
    }
}
