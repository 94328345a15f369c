/*
 * Lays out adapter views in one row and scrolls them sideways, reusing children that leave the
 * viewport. Touches go to a GestureDetector whose listener turns drags into nextX changes and
 * flings into a Scroller run, then calls requestLayout. onLayout reconciles currentX with nextX in
 * a fixed order: clamp the target to 0..maxX, drop children pushed past either edge, fill gaps
 * from the adapter, then shift every child. Shown children cover adapter positions leftViewIndex+1
 * to rightViewIndex-1, and displayOffset is the first child's left x.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

import ui.animation.HorizontalListDataObserver;
import ui.animation.RequestLayoutTask;

/**
 * A list that lays its adapter's views out from left to right and scrolls them sideways.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * Adapter position just left of the first child; -1 while the first child is position 0.
     */
    public int leftViewIndex = -1;
    /**
     * Next adapter position to append on the right.
     */
    public int rightViewIndex = 0;
    /**
     * Scroll distance the current child coordinates reflect; nextX is the target for the next
     * layout pass.
     */
    public int currentX;
    public int nextX;
    /**
     * Largest allowed scroll; stays MAX_VALUE until fillList adds the adapter's last item and can
     * measure the total width.
     */
    public int maxX = Integer.MAX_VALUE;
    /**
     * x of the first child's left edge, zero or negative once items have scrolled off the left.
     */
    public int displayOffset = 0;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Views removed at either end, passed back to adapter.getView as convertView so rows are
     * reused.
     */
    public Queue<View> removedViewQueue = new LinkedList<View>();
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * When set, the next onLayout rebuilds all children while keeping the scroll position.
     */
    public boolean dataChanged = false;
    public boolean layoutDirty = false;
    /**
     * Registered with whichever adapter setAdapter installs.
     */
    public DataSetObserver dataObserver = new HorizontalListDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), new ListGestureListener());
    }

    /**
     * Only sets the flag; the rebuild waits for the next onLayout.
     */
    public static void setDataChanged(HorizontalListView view, boolean changed) {
        view.dataChanged = changed;
    }

    public static void setLayoutDirty(HorizontalListView view, boolean dirty) {
        view.layoutDirty = dirty;
    }

    /**
     * Returns to the start with nothing shown and maxX unknown, but leaves children attached, so
     * callers also clear views.
     */
    public static void reset(HorizontalListView view) {
        view.leftViewIndex = -1;
        view.rightViewIndex = 0;
        view.displayOffset = 0;
        view.currentX = 0;
        view.nextX = 0;
        view.maxX = Integer.MAX_VALUE;
        view.scroller.forceFinished(true);
    }

    public static void clearViews(HorizontalListView view) {
        view.removeAllViewsInLayout();
    }

    public static GestureDetector getGestureDetector(HorizontalListView view) {
        return view.gestureDetector;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        // The observer is moved off the old adapter, so only the current adapter's changes reach
        // this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        // listAdapter must not be null: it is registered with no check.
        adapter.registerDataSetObserver(dataObserver);
        reset(this);
        clearViews(this);
        requestLayout();
    }

    /**
     * viewPos -1 appends and 0 prepends; default params wrap the width and fill the height.
     */
    public void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        // addViewInLayout adds the child without requesting another layout from inside onLayout.
        addViewInLayout(child, viewPos, params, true);
        // AT_MOST the list's own size, so no item is measured wider or taller than the list.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // After reset currentX is 0 and nextX is the old scroll, so dx becomes minus that
            // scroll: the same pass refills from position 0 out to the old scroll plus the width,
            // then shifts the row back to where it was.
            int oldCurrentX = currentX;
            reset(this);
            removeAllViewsInLayout();
            nextX = oldCurrentX;
            dataChanged = false;
        }
        // While a fling runs, the scroller's position replaces nextX each pass.
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Clamps the target and stops any fling at the edge; with maxX 500, a nextX of 620 becomes
        // 500.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }
        // currentX 300 and nextX 340 give dx -40, moving every child 40px left.
        int dx = currentX - nextX;
        // Removal runs first so the recycled views are available to fillList, and positioning runs
        // last on the final child set.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;
        // Posts RequestLayoutTask only while the fling is unfinished; a clamp or its natural end
        // stops the chain.
        if (!scroller.isFinished()) {
            post(new RequestLayoutTask(this));
        }
    }

    /**
     * Edges are read from the children's current coordinates plus dx, that is, where they will sit
     * after positionItems.
     */
    public void fillList(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        while (edge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            edge += child.getMeasuredWidth();
            if (rightViewIndex == adapter.getCount() - 1) {
                // Content width is currentX + edge; width 480 with items totalling 800 at currentX
                // 0 gives maxX 320, and a row narrower than the view clamps it to 0.
                maxX = currentX + edge - getWidth();
            }
            if (maxX < 0) {
                maxX = 0;
            }
            rightViewIndex++;
        }
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        while (edge + dx > 0 && leftViewIndex >= 0) {
            child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            edge -= child.getMeasuredWidth();
            leftViewIndex--;
            // Moving displayOffset left by each prepended width makes positionItems start the row
            // that much further left.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    public void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            // Advancing displayOffset by the removed width keeps the next child at its own x.
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            // The removed position will be fetched again when it scrolls back in.
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    /**
     * Children are placed in order from displayOffset + dx, at top 0 with their measured size.
     */
    public void positionItems(int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth + child.getPaddingRight();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | makes the detector see every event, even those a child consumes.
        return super.dispatchTouchEvent(ev) | gestureDetector.onTouchEvent(ev);
    }

    /**
     * The child under a touch point, as its adapter position, or -1.
     */
    public int positionAt(MotionEvent e) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                    && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                // Child i holds position leftViewIndex + 1 + i; with leftViewIndex 4, the third
                // child (i 2) is position 7.
                return leftViewIndex + 1 + i;
            }
        }
        return -1;
    }

    public class ListGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a running fling; returning true keeps the detector delivering scroll
            // and fling events.
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is negated because a leftward swipe has negative velocityX but must
            // increase the scroll; the fling is bounded to 0..maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is positive when the finger moves left, advancing the scroll; onLayout
            // does the clamping.
            nextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            int position = positionAt(e);
            if (position >= 0 && onItemClickListener != null) {
                // Converts the position back to a child index, undoing positionAt's mapping.
                View child = getChildAt(position - leftViewIndex - 1);
                onItemClickListener.onItemClick(HorizontalListView.this, child, position, adapter.getItemId(position));
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            int position = positionAt(e);
            if (position >= 0 && onItemLongClickListener != null) {
                View child = getChildAt(position - leftViewIndex - 1);
                onItemLongClickListener.onItemLongClick(HorizontalListView.this, child, position, adapter.getItemId(position));
            }
        }
    }
}
