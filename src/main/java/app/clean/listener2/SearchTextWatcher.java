/*
 * Watcher owned by a SearchAnimationListener and reaching the app manager through its activity.
 * Only afterTextChanged acts, passing the full current text to AppMngActivity.filterApps.
 */
package app.clean.listener2;

import android.text.Editable;
import android.text.TextWatcher;

import com.dornelor.cleaner.ui.AppMngActivity;

/**
 * Filters the app list by label as the search text changes.
 */
public class SearchTextWatcher implements TextWatcher {
    public final SearchAnimationListener owner;

    public SearchTextWatcher(SearchAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMngActivity.filterApps(owner.activity, s.toString());
    }
}
