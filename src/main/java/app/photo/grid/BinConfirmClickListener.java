/*
 * Handles the confirm tap of the recycle-bin dialog. It disables both dialog buttons, swaps the
 * icon for a progress layout with a count, and hands the selection to the activity's HuiAdapter
 * for restore or permanent delete. The callback it passes, HuiRestoreCallback or
 * HuiDeleteCallback, receives this listener, so progress and finish code can reach the activity
 * and these views through its fields.
 */
package app.photo.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dornelor.cleaner.photo.PhotoHuiActivity;

/**
 * Starts the prune after the confirm dialog. The boolean picks which adapter prune runs, and only
 * the true path marks the activity as changed.
 */
public class BinConfirmClickListener implements View.OnClickListener {
    /**
     * true runs startRestore; false runs startDelete.
     */
    public final boolean restore;
    public final PhotoHuiActivity activity;
    public final ImageView iconView;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView countText;
    /**
     * The number shown before the slash in countText; it stays fixed for the life of the listener.
     */
    public final int total;
    public final TextView secondButton;
    public final TextView firstButton;

    /**
     * The arguments come in a different order from the field declarations: bTotal sits between the
     * count text and the progress bar, and bRestore comes last.
     */
    public BinConfirmClickListener(
            PhotoHuiActivity bActivity,
            TextView bFirstButton,
            TextView bSecondButton,
            LinearLayout bProgressLayout,
            ImageView bIconView,
            TextView bCountText,
            int bTotal,
            ProgressBar bProgressBar,
            boolean bRestore) {
        activity = bActivity;
        firstButton = bFirstButton;
        secondButton = bSecondButton;
        progressLayout = bProgressLayout;
        iconView = bIconView;
        countText = bCountText;
        total = bTotal;
        progressBar = bProgressBar;
        restore = bRestore;
    }

    @Override
    public void onClick(View view) {
        // Both dialog buttons lose their listeners before anything else, so a second tap cannot
        // start another prune thread.
        firstButton.setOnClickListener(null);
        secondButton.setOnClickListener(null);

        // 显示进度
        progressLayout.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        // Shows the total before any progress arrives, e.g. a total of 12 shows "12/0".
        countText.setText(total + "/0");
        countText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // hasChanges is set before the restore starts, so it already reads true while the restore
        // is running.
        if (restore) {
            PhotoHuiActivity.setHasChanges(activity, true);
            // Each confirm builds a new callback, and its constructor sets progress to 0, so
            // counting starts fresh every time.
            PhotoHuiActivity.getHuiAdapter(activity).startRestore(new HuiRestoreCallback(this));
        } else {
            PhotoHuiActivity.getHuiAdapter(activity).startDelete(new HuiDeleteCallback(this));
        }
    }
}
