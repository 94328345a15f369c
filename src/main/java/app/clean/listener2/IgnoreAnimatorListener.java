/*
 * Listener on the first half of the whitelist screen's flip. The caller picks the two views. The
 * activity's search-mode flag, not those views, decides whether search is entered or left.
 */
package app.clean.listener2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dornelor.cleaner.ui.IgnoreActivity;

/**
 * Ends the whitelist screen's half-turn: swaps the title bar and the search bar, leaves or enters
 * search mode, then starts the incoming half-turn.
 */
public class IgnoreAnimatorListener extends AnimatorListenerAdapter {
    public final IgnoreActivity activity;
    public final View fromView;
    public final View toView;
    /**
     * The second half-turn. It starts only when the first ends, so the bars are swapped in
     * between.
     */
    public final ObjectAnimator animator;

    public IgnoreAnimatorListener(IgnoreActivity activity, View fromView, View toView, ObjectAnimator animator) {
        this.activity = activity;
        this.fromView = fromView;
        this.toView = toView;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The outgoing bar is removed from layout and the incoming one shown before any list or
        // watcher changes.
        fromView.setVisibility(View.GONE);
        toView.setVisibility(View.VISIBLE);
        // Leaving search shows the whole list again; entering it clears the text and filters as
        // the user types.
        if (IgnoreActivity.isSearchMode(activity)) {
            // Leaving search takes its watcher off, so each open adds the only one.
            activity.search_edit_text.removeTextChangedListener(activity.searchWatcher);
            // allFiles restores the full list that filterByTextOf had narrowed.
            IgnoreActivity.getAdapter(activity).setItems(activity.allFiles);
            IgnoreActivity.getAdapter(activity).notifyDataSetChanged();
            IgnoreActivity.setSearchMode(activity, false);
        } else {
            activity.search_edit_text.setText("");
            // A new watcher each time search opens. It is stored on the activity so leaving search
            // can remove this same instance.
            activity.searchWatcher = new IgnoreTextWatcher(this);
            activity.search_edit_text.addTextChangedListener(activity.searchWatcher);
            IgnoreActivity.setSearchMode(activity, true);
        }
        animator.start();
    }
}
