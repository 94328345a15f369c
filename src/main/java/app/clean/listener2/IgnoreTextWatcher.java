/*
 * TextWatcher made by IgnoreAnimatorListener when search opens. Only afterTextChanged acts,
 * passing the whole current text to the activity's filter.
 */
package app.clean.listener2;

import android.text.Editable;
import android.text.TextWatcher;

import com.dornelor.cleaner.ui.IgnoreActivity;

/**
 * Filters the whitelist screen's app list by label as the search text changes.
 */
public class IgnoreTextWatcher implements TextWatcher {
    public final IgnoreAnimatorListener owner;

    public IgnoreTextWatcher(IgnoreAnimatorListener owner) {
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
        // The clearing setText in IgnoreAnimatorListener runs before this watcher is added, so
        // that clear triggers no filter.
        IgnoreActivity.filterByTextOf(owner.activity, s.toString());
    }
}
