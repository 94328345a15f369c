/*
 * A GridLayoutManager whose vertical scrolling is off until scrollEnabled is set to true. While
 * scrollEnabled is false, canScrollVertically returns false whatever the base class reports.
 */
package com.dornelor.cleaner.photo;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {
    /**
     * Starts false, so a new instance cannot scroll vertically. Setting it to true hands the
     * decision back to GridLayoutManager.
     */
    public boolean scrollEnabled = false;

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

}
