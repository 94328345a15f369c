/*
 * Draws an ImageView clipped to a rectangle whose rounded corners can be switched on one by one.
 * initAttributes reads one radius and four per-corner switches from unprefixed XML attributes.
 * layout rebuilds the clip path whenever the bounds are set, and onDraw clips to that path before
 * letting ImageView draw. Both constructors create the path before any layout pass can use it.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public enum MaskType {
        RECTANGLE, CIRCLE, ROUNDRECTANGLE, ROUNDRECTANGLETOP
    }

    public RectF rect;
    public Path   clipPath;

    /**
     * Radii in pixels: each is either the shared radius or 0 for a corner that is switched off.
     * All four stay 0 if attrs is null.
     */
    public int    leftTopRadius;
    public int    rightTopRadius;
    public int    leftBottomRadius;
    public int    rightBottomRadius;

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        rect = new RectF();
        clipPath = new Path();

        // A software layer makes clipPath in onDraw take effect, since hardware-accelerated
        // canvases on older API levels do not support it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }

        if (attrs != null) {
            // Attributes are looked up with a null namespace, so they are written without a
            // prefix. radius is read as a plain integer and used directly as pixels; only the
            // default goes through dpToPx. Each corner defaults to on.
            int radius = attrs.getAttributeIntValue(null, "radius", dpToPx(2)); // 默认2dp
            leftTopRadius = attrs.getAttributeBooleanValue(null, "leftTop", true) ? radius : 0;
            rightTopRadius = attrs.getAttributeBooleanValue(null, "rightTop", true) ? radius : 0;
            leftBottomRadius = attrs.getAttributeBooleanValue(null, "leftBottom", true) ? radius : 0;
            rightBottomRadius = attrs.getAttributeBooleanValue(null, "rightBottom", true) ? radius : 0;
        }
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);

        // Reset first, or each layout pass would add another rect to the path.
        clipPath.reset();

        // The canvas in onDraw is in the view's own coordinates, so the rect starts at 0, 0.
        rect.set(0, 0, r - l, b - t);
        // Radii come in x,y pairs clockwise from the top-left corner: top-left, top-right,
        // bottom-right, bottom-left.
        clipPath.addRoundRect(rect, new float[] { leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius }, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {

        canvas.save();
        // Smooths the clipped edge and any scaled bitmap.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        canvas.clipPath(clipPath);

        super.onDraw(canvas);

        // restore pops the clip that was pushed after save.
        canvas.restore();

    }

    /**
     * Truncates: with density 2.75, 2 dp is 5.5 and becomes 5. Uses the system display metrics,
     * not this view's resources.
     */
    public static int dpToPx(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (scale * dp);
    }

}
