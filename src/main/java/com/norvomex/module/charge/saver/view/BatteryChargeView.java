/*
 * Draws a battery charge indicator: a rounded fill bar whose length follows level, under a battery
 * outline bitmap. An optional back bitmap can sit below it, and BubbleTask can draw bubbles over
 * the fill. setLevel stores the level without invalidating, and nothing is drawn while level is
 * negative. The outline is decoded lazily from a drawable when none is set, and its height fixes
 * the measured height. setBubbles posts the shared BubbleTask on the handler and cancelBubbles
 * removes it; the three colour fields are kept across state saving in a Bundle.
 */
package com.norvomex.module.charge.saver.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.charge.listener.bubble.BubbleTask;
import com.dornelor.cleaner.R;
import app.charge.listener.DrawableIds;

public class BatteryChargeView extends View {

    /**
     * -1 means no level yet; onDraw draws nothing until the level is 0 or more.
     */
    public int level = -1;
    public boolean bubblesEnabled = false;
    public int bubbleColor;
    public RectF levelRect; //用来绘制一个圆角矩形
    public Bitmap batteryBitmap; // 电池view背景
    public Bitmap levelBackBitmap = null; // 设置电池充电变化层的背景，可选
    public Paint paint = null;
    /**
     * Created on the constructing thread's looper; bubbleRunnable is posted to it and removed from
     * it.
     */
    public Handler handler = new Handler();
    /**
     * -1 means unset, which selects the white resource colour; Color.WHITE also has the int value
     * -1, so it reads as unset too.
     */
    public int lowLevelColor = -1;
    public int normalLevelColor = -1;

    /**
     * 初始底色为白色
     */
    public static final int defaultBubbleColor = Color.parseColor("#ffffff");

    public Runnable bubbleRunnable;
    /**
     * Spec sizes recorded by the last onMeasure; width also becomes the measured width.
     */
    public int width;
    public int height;

    {
        // The instance initializer runs before every constructor body, so each view starts with
        // the default bubble colour.
        bubbleColor = defaultBubbleColor;
    }

    public BatteryChargeView(Context context) {
        super(context);
        initBubbleRunnable();
    }

    public BatteryChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBubbleRunnable();
    }

    public BatteryChargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBubbleRunnable();
    }

    public void cancelBubbles() {
        if (handler != null && bubbleRunnable != null) {
            handler.removeCallbacks(bubbleRunnable);
        }
    }

    public final void initBubbleRunnable() {
        // Binds a BubbleTask to this view; onDraw casts bubbleRunnable back to BubbleTask to draw
        // the bubbles.
        bubbleRunnable = new BubbleTask(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A negative level, including the initial -1, leaves the view empty.
        if (level < 0) {
            return;
        }
        if (batteryBitmap == null) {
            // Decodes the default outline lazily, so batteryBitmap is non-null for the width and
            // height reads below.
            setBatteryContain(null);
        }
        if(paint == null){
            paint =new Paint();
        }
        // Reset clears the previous frame's settings before colour and style are applied again.
        paint.reset();
        paint.setColor(Color.YELLOW);
        paint.setAntiAlias(true);//使用抗锯齿效果 保持圆角效果
        paint.setStyle(Paint.Style.FILL);

        // Level 30 and below counts as low: 30 uses lowLevelColor and 31 uses normalLevelColor,
        // and both fall back to the same white resource.
        if (level <= 30) {
            if (lowLevelColor != -1) {
                paint.setColor(lowLevelColor);
            } else {
                paint.setColor(getResources().getColor(R.color.ivy_battery_screen_text_white_100));
            }
        } else {
            if (normalLevelColor != -1) {
                paint.setColor(normalLevelColor);
            } else {
                paint.setColor(getResources().getColor(R.color.ivy_battery_screen_text_white_100));
            }
        }

        if (levelRect == null){
            levelRect = new RectF();
        }
        float left = getResources().getDimension(R.dimen.ivy_battery_charge_left);
        float right = getResources().getDimension(R.dimen.ivy_battery_charge_right);
        float top = getResources().getDimension(R.dimen.ivy_battery_charge_top);
        float bottom = getResources().getDimension(R.dimen.ivy_battery_charge_bottom);
        float radius = getResources().getDimension(R.dimen.ivy_battery_charge_radius);

        if (levelBackBitmap != null) {
            canvas.drawBitmap(levelBackBitmap,0, 0, null);
        }

        //进度条颜色进度动态变化的视图层
        levelRect.left = 0 + left;
        levelRect.top = top;
        // The fill spans the outline's inner width scaled by level/100. With an outline 200 px
        // wide, left inset 10, right inset 20 and level 50, the right edge is 10 + 50 * 170 / 100
        // = 95.
        levelRect.right = 0 + left + level * (batteryBitmap.getWidth() - left - right) / 100.0f;
        levelRect.bottom = batteryBitmap.getHeight() - bottom;

        //绘制圆角效果
        canvas.drawRoundRect(levelRect, radius, radius, paint);
        // Bubbles are drawn over the fill but beneath the outline, which is drawn next.
        if (bubblesEnabled) {
            ((BubbleTask) bubbleRunnable).draw(canvas, levelRect);
        }
        // Drawn last so the outline covers the edges of the fill and the bubbles.
        if (batteryBitmap != null) {
            canvas.drawBitmap(batteryBitmap,0, 0, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurement from super.onMeasure is overwritten below: width is the spec size in any
        // mode, and height is the outline bitmap's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        if (batteryBitmap == null) {
            setBatteryContain(null);
        }
        setMeasuredDimension(width, batteryBitmap.getHeight());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked as saved by onSaveInstanceState; any other state goes to View
        // unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            bubbleColor = bundle.getInt("state_bubble_color", defaultBubbleColor);
            lowLevelColor = bundle.getInt("state_battery_level_low", -1);
            normalLevelColor = bundle.getInt("state_battery_level_normal", -1);
            // The View's own state is nested under state_instance and has to be passed back to
            // super.
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_bubble_color", bubbleColor);
        bundle.putInt("state_battery_level_low", lowLevelColor);
        bundle.putInt("state_battery_level_normal", normalLevelColor);
        return bundle;
    }

    /**
     * 设置背景
     * @param batteryContain 背景位图
     */
    public void setBatteryContain(Bitmap batteryContain) {
        // Passing null loads the default drawable outline instead of clearing the field.
        if (batteryContain !=null){
            this.batteryBitmap = batteryContain;
        }else {
            this.batteryBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.ivy_battery_charge_saver_parent);
        }
    }

    /**
     * 设置进度效果的背景是由图片位图控制
     * @param levelBack 进度背景位图
     */
    public void setBatteryLevelBack(Bitmap levelBack) {
        // Stored without a redraw; passing null removes the back layer, which onDraw then skips.
        this.levelBackBitmap = levelBack;
    }


    /**
     * Sets the bubbles flag; when enabled, pending bubble callbacks are
     * replaced by a fresh run and the view is redrawn.
     */
    public void setBubbles(boolean enabled) {
        this.bubblesEnabled = enabled;
        // Disabling only clears the flag; the posted task sees it and stops, and no redraw happens.
        if (bubblesEnabled) {
            if (handler != null && bubbleRunnable != null) {
                // Removing the callback before posting keeps only one pending run even when
                // setBubbles(true) is called repeatedly.
                handler.removeCallbacks(bubbleRunnable);
                handler.post(bubbleRunnable);
            }
            invalidate();
        }
    }

    public void setLevel(int level) {
        // No invalidate here, so the new level shows only at the next draw.
        this.level = level;
    }


    public int dpToPx(float dp){
        Resources r = getResources();
        // Rounds to the nearest pixel: 2dp at density 1.5 gives 3.0 + 0.5, which is cast to 3.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }
}
