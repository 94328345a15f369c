/*
 * Wraps one child, intercepts every touch while both are enabled, and turns an up event into a
 * PerformClick. The ripple is an AnimatorSet taking radius from 0 to the farthest-corner distance
 * and alpha from defaultAlpha to 0 over DURATION ms, through properties that call setRadius and
 * setRippleAlpha; draw paints the circle over the children. pendingClick holds the one click
 * allowed to run, so stale ripples cannot fire a click.
 */
package com.dornelor.cleaner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import ui.animation.RippleAlphaProperty;
import ui.animation.RippleAnimatorListener;
import ui.animation.RippleGestureListener;
import ui.animation.RippleRadiusProperty;
import ui.animation.RippleUnpressTask;

/**
 * Wraps one child and draws a spreading circle from the touch point when it is tapped; the
 * child's click runs when the ripple ends (delayClick) or at once.
 */
public class MaterialRippleLayout extends FrameLayout {
    public static final int DURATION = 350;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last child added; every add route ends in addView below.
     */
    public View childView;
    public boolean rippleEnabled = true;
    public boolean ripplePersistent = false;
    public boolean delayClick = true;
    /**
     * Ripple alpha out of 255, restored at the start of each ripple.
     */
    public int defaultAlpha = 50;
    public float radius;
    public float touchX;
    public float touchY;
    /**
     * While set, an up event performs no click.
     */
    public boolean longClickPerformed;
    public Runnable pendingClick;
    public AnimatorSet rippleAnimator;
    public GestureDetector gestureDetector;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips its own drawing by default; the ripple needs draw to run.
        setWillNotDraw(false);
        paint.setColor(Color.BLACK);
        paint.setAlpha(defaultAlpha);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        childView = child;
        super.addView(child, index, params);
    }

    public static View getChildView(MaterialRippleLayout layout) {
        return layout.childView;
    }

    public static int getDefaultAlpha(MaterialRippleLayout layout) {
        return layout.defaultAlpha;
    }

    public static float getRadius(MaterialRippleLayout layout) {
        return layout.radius;
    }

    public static boolean hasPendingClick(MaterialRippleLayout layout) {
        return layout.pendingClick != null;
    }

    public static boolean isDelayClick(MaterialRippleLayout layout) {
        return layout.delayClick;
    }

    public static boolean isRippleEnabled(MaterialRippleLayout layout) {
        return layout.rippleEnabled;
    }

    public static boolean isRipplePersistent(MaterialRippleLayout layout) {
        return layout.ripplePersistent;
    }

    public static void setLongClickPerformed(MaterialRippleLayout layout, boolean performed) {
        layout.longClickPerformed = performed;
    }

    public static void setPendingClick(MaterialRippleLayout layout, Runnable click) {
        layout.pendingClick = click;
    }

    public static void startRipple(MaterialRippleLayout layout) {
        layout.startRipple((Runnable) null);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public int getRippleAlpha() {
        return paint.getAlpha();
    }

    /**
     * Takes an Integer to match the Integer property the alpha animator drives.
     */
    public void setRippleAlpha(Integer alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public void startRipple(Runnable endAction) {
        if (rippleAnimator != null) {
            // Cancelling first stops two animators fighting over radius and alpha.
            rippleAnimator.cancel();
        }
        // Distance from the touch point to the farthest corner, so the circle covers the whole
        // view; 200x100 touched at (50,30) gives hypot(150,70), about 165.5.
        float endRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        rippleAnimator = new AnimatorSet();
        rippleAnimator.playTogether(
                ObjectAnimator.ofFloat(this, new RippleRadiusProperty(this, Float.class, "radius"), 0f, endRadius),
                ObjectAnimator.ofInt(this, new RippleAlphaProperty(this, Integer.class, "rippleAlpha"), defaultAlpha, 0));
        rippleAnimator.setDuration(DURATION);
        // endAction is the click to run once the ripple ends, or null when the click is not
        // delayed.
        rippleAnimator.addListener(new RippleAnimatorListener(this, endAction));
        rippleAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every event from an enabled child lets this layout decide when the child's click
        // runs.
        return childView != null && isEnabled() && childView.isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (childView == null || !childView.isEnabled()) {
            return super.onTouchEvent(event);
        }
        // The detector sees each event before the local handling below.
        gestureDetector.onTouchEvent(event);
        // Updated on every event, moves included, so the ripple centres on the latest point.
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                childView.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                if (!longClickPerformed) {
                    pendingClick = new PerformClick();
                    if (rippleEnabled) {
                        // Ripple on and delayed: the click runs at the ripple's end. Ripple on,
                        // not delayed, or ripple off: it runs at once below.
                        startRipple(delayClick ? pendingClick : null);
                    }
                    if (!delayClick || !rippleEnabled) {
                        pendingClick.run();
                    }
                }
                // Posted, so the pressed state is cleared after this event has been handled.
                post(new RippleUnpressTask(this));
                break;
            case MotionEvent.ACTION_CANCEL:
                childView.setPressed(false);
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Radius 0, as before any ripple, draws nothing.
        if (radius > 0) {
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }

    public class PerformClick implements Runnable {
        @Override
        public void run() {
            // Only the latest PerformClick still matches pendingClick, and it clears the field
            // before clicking, so each click runs at most once.
            if (pendingClick == this) {
                pendingClick = null;
                childView.performClick();
            }
        }
    }
}
