/*
 * Draws everything from getBounds in three passes. A white cap bar covers the middle third of the
 * top, a coloured fill sits inside the body, and the white rounded outline is stroked last so it
 * covers the fill's edge. All sizes scale with display density.
 */
package lib.battery.charge.saver.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An upright battery: a white outline with a cap, filled from the bottom to the battery level,
 * green above 30 % and red at 30 % or below.
 */
public class BeerDrawable extends Drawable {

    public final float density;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int level;

    public BeerDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setBatteryLevel(int level) {
        // Clamped so the fill height stays inside the body: 120 is stored as 100 and -5 as 0.
        this.level = Math.max(0, Math.min(100, level));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float stroke = 2 * density;
        // The cap takes a twelfth of the height, and the body starts below it, inset by one stroke
        // width on every side.
        float cap = b.height() / 12f;
        RectF body = new RectF(b.left + stroke, b.top + cap + stroke, b.right - stroke, b.bottom - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(b.left + b.width() / 3f, b.top, b.right - b.width() / 3f, b.top + cap + stroke, paint);
        paint.setColor(level <= 30 ? Color.RED : Color.GREEN);
        // The fill is inset another stroke width inside the body, and its height is level percent
        // of the inner height. Example: a 200 px body with a 4 px stroke has 192 px inside, so
        // level 50 fills 96 px upward from body.bottom minus 4.
        canvas.drawRect(body.left + stroke, body.bottom - stroke - (body.height() - 2 * stroke) * level / 100f,
                body.right - stroke, body.bottom - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(body, stroke * 2, stroke * 2, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (48 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (88 * density);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners and the area beside the cap are never painted.
        return PixelFormat.TRANSLUCENT;
    }
}
