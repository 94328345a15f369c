/*
 * Runs when the search bar animation ends. It swaps which of two views is visible, toggles search
 * mode on AppMngActivity, and then starts a follow-up animator. Leaving search puts the full list
 * back in the adapter and removes the text watcher. Entering search clears the text and attaches a
 * fresh SearchTextWatcher.
 */
package app.clean.listener2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dornelor.cleaner.ui.AppMngActivity;

public class SearchAnimationListener extends android.animation.AnimatorListenerAdapter {

    public final AppMngActivity activity;
    public final View hideView;
    public final View showView;
    public final ObjectAnimator animator;

    public SearchAnimationListener(AppMngActivity activity, View hideView, View showView, ObjectAnimator animator) {
        this.activity = activity;
        this.hideView = hideView;
        this.showView = showView;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The views to hide and show are fixed per listener, so the swap always goes in the same
        // direction for one instance.
        hideView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        // When isSearchMode is true, the full list is restored and the flag is cleared.
        if (AppMngActivity.isSearchMode(activity)) {
            // Leaving search takes its watcher off, so each open adds the only one.
            activity.search_edit_text.removeTextChangedListener(activity.searchWatcher);
            AppMngActivity.getAdapter(activity).setItems(AppMngActivity.getAllApps(activity));
            AppMngActivity.getAdapter(activity).notifyDataSetChanged();
            AppMngActivity.setSearchMode(activity, false);
        } else {
            // The text is cleared before the new watcher is attached, so this reset never reaches
            // it.
            activity.search_edit_text.setText("");
            activity.searchWatcher = new SearchTextWatcher(this);
            activity.search_edit_text.addTextChangedListener(activity.searchWatcher);
            AppMngActivity.setSearchMode(activity, true);
        }
        // The given animator starts in both branches, only after the mode and list changes are
        // complete.
        animator.start();
    }
}
