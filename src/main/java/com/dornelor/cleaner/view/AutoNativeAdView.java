/*
 * A LinearLayout that paints its own gradient, border and rounded-corner background from XML
 * attributes and fills itself with a native ad view from AndroidSdk. The constructor reads the
 * attributes and builds a GradientDrawable. It then fills in a default placement and layout and
 * checks an optional on/off value in the SDK's extra-data JSON. Finally it either inflates the ad
 * at once or hides the view so that loadAd can fill it later. Both paths go through the static
 * inflateAdView, which returns null when no ad is available and detaches the ad view from any
 * previous parent.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.android.client.AndroidSdk;
import com.dornelor.cleaner.R;

import org.json.JSONObject;

public class AutoNativeAdView extends LinearLayout {
    public AutoNativeAdView(Context context) {
        this(context, null);
    }

    public AutoNativeAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Null here means no attribute was given, and the constructor then replaces it with
     * "native_overall".
     */
    @Nullable
    public String adPlacement = null;
    /**
     * Key into the SDK extra-data JSON. An int value of 0 under this key stops the ad from being
     * shown.
     */
    @Nullable
    public String extraDataKey = null;


    //  布局layout
    public int layoutResId;
    //  边框宽度
    public int strokeWidth;
    //  边框颜色
    public int strokeColor;
    //  外部背景颜色
    public int backgroundColor;
    //  渐变色的开始颜色
    public int startColor;
    //  渐变色的中间颜色
    public int centerColor;
    //  渐变色的结束颜色
    public int endColor;
    //  渐变色的方向
    public int orientationIndex;

    /**
     * Derived from orientationIndex by updateOrientation, which must run before the gradient is
     * built.
     */
    public Orientation orientation;
    //  背景的圆角角度（只给自定义了此属性，即个四个角使用同一个圆角角度）
    public int radius;

    //  圆角部分（四个角都可以单独设置圆角）
    public int radiusTopLeft;
    public int radiusTopRight;
    public int radiusBottomLeft;
    public int radiusBottomRight;


    public AutoNativeAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoNativeAdView);

        // -1 marks a missing attribute and is replaced by R.layout.native_ad_3 further down.
        layoutResId = typedArray.getResourceId(R.styleable.AutoNativeAdView_adLayout, -1);
        adPlacement = typedArray.getString(R.styleable.AutoNativeAdView_adPlacement);
        extraDataKey = typedArray.getString(R.styleable.AutoNativeAdView_extraDataKey);

        // True means the ad is inflated right here in the constructor. False leaves the view GONE
        // until loadAd is called.
        boolean delayLayout = typedArray.getBoolean(R.styleable.AutoNativeAdView_delayLayout, true);
        // Read with getInt, so this is a raw pixel count, not a dimension with units.
        strokeWidth = typedArray.getInt(R.styleable.AutoNativeAdView_strokeWidth, 0);
        radius = typedArray.getDimensionPixelOffset(R.styleable.AutoNativeAdView_cornerRadius, 0);
        // Per-corner radii are read only when cornerRadius is absent or 0, so a single non-zero
        // cornerRadius overrides all four of them.
        if (radius == 0) {
            radiusTopLeft = typedArray.getDimensionPixelOffset(R.styleable.AutoNativeAdView_radiusTopLeft, 0);
            radiusTopRight = typedArray.getDimensionPixelOffset(R.styleable.AutoNativeAdView_radiusTopRight, 0);
            radiusBottomLeft = typedArray.getDimensionPixelOffset(R.styleable.AutoNativeAdView_radiusBottomLeft, 0);
            radiusBottomRight = typedArray.getDimensionPixelOffset(R.styleable.AutoNativeAdView_radiusBottomRight, 0);
        }
        orientationIndex = typedArray.getInt(R.styleable.AutoNativeAdView_gradientOrientation, 0);
        strokeColor = typedArray.getColor(R.styleable.AutoNativeAdView_strokeColor, Color.TRANSPARENT);

        //  设置背景色
        backgroundColor = typedArray.getColor(R.styleable.AutoNativeAdView_bgColor, Color.TRANSPARENT);
        //  开始色
        startColor = typedArray.getColor(R.styleable.AutoNativeAdView_startColor, Color.TRANSPARENT);
        //  中间色
        centerColor = typedArray.getColor(R.styleable.AutoNativeAdView_centerColor, Color.TRANSPARENT);
        //  终止颜色
        endColor = typedArray.getColor(R.styleable.AutoNativeAdView_endColor, Color.TRANSPARENT);
        // Every attribute read has to happen before this call, because a recycled TypedArray must
        // not be used again.
        typedArray.recycle();

        updateOrientation();

        int[] colors;
        // Color.TRANSPARENT is 0 and is also the default. An explicit fully transparent centre
        // colour is therefore treated the same as no centre colour, giving a two-stop gradient.
        if (centerColor == 0) {
            colors = new int[]{startColor, endColor};
        } else {
            colors = new int[]{startColor, centerColor, endColor};
        }

        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        // A border is drawn only when both width and colour are non-zero.
        if (strokeColor != 0 && strokeWidth != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }
        // GradientDrawable.setColor sets a solid fill, so a non-zero bgColor replaces the gradient
        // colours set above.
        if (backgroundColor != 0) {
            gradientDrawable.setColor(backgroundColor);
        }

        //  四个角使用同一个弧度值
        if (radius != 0) {
            gradientDrawable.setCornerRadius(radius);
        } else {
            // setCornerRadii takes four x/y pairs going clockwise from top-left: top-left,
            // top-right, bottom-right, bottom-left. That is why bottom-right comes before
            // bottom-left here.
            float[] rect = new float[]{
                    radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight,       //  上边两个角的圆角
                    radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft    //  下边两个角的圆角
            };

            gradientDrawable.setCornerRadii(rect);
        }

        setBackgroundDrawable(gradientDrawable);


        if (adPlacement == null) {
            adPlacement = "native_overall";
        }

        // The ad is suppressed only when the key is present and reads as int 0. A missing key or a
        // non-zero value goes on to show the ad. Unparsable JSON, or a value that cannot be read
        // as an int, throws and is ignored, so the ad is still shown.
        if (extraDataKey != null) {
            try {
                String extraData = AndroidSdk.getExtraData();
                JSONObject json = new JSONObject(extraData);
                if (!json.has(extraDataKey) || json.getInt(extraDataKey) != 0) {
                    // ad not disabled by extra data, continue
                } else {
                    // Returning early leaves the view with its background, its default visibility
                    // and no ad child.
                    return;
                }
            } catch (Exception e) {
                // invalid extra data, continue
            }
        }

        if (layoutResId == -1) {
            layoutResId = R.layout.native_ad_3;
        }
        // When inflateAdView finds no ad, the view is hidden with GONE, so it takes no space in
        // the layout.
        if (delayLayout) {
            View v = inflateAdView(adPlacement, layoutResId);
            if (v != null) {
                addView(v);
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Repeats the constructor's extra-data check. When the ad is disabled it returns null without
     * touching the children or visibility. Otherwise it replaces any current child with a freshly
     * peeked ad view.
     */
    public View loadAd() {
        if (extraDataKey != null) {
            try {
                String extraData = AndroidSdk.getExtraData();
                JSONObject json = new JSONObject(extraData);
                if (json.has(extraDataKey) && json.getInt(extraDataKey) == 0) {
                    return null;
                }
            } catch (Exception e) {
                // invalid extra data, continue
            }
        }

        View v = inflateAdView(adPlacement, layoutResId);
        if (v != null) {
            // Clearing first stops repeated loads from stacking several ad views in this layout.
            removeAllViews();
            addView(v);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        return v;
    }


    public final void updateOrientation() {
        // Indexes 0 to 7 step the gradient direction round by 45 degrees each time, starting with
        // top-to-bottom. Any other value falls back to TOP_BOTTOM.
        switch (orientationIndex) {
            case 0:
                orientation = Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = Orientation.TR_BL;
                break;
            case 2:
                orientation = Orientation.RIGHT_LEFT;
                break;
            case 3:
                orientation = Orientation.BR_TL;
                break;
            case 4:
                orientation = Orientation.BOTTOM_TOP;
                break;
            case 5:
                orientation = Orientation.BL_TR;
                break;
            case 6:
                orientation = Orientation.LEFT_RIGHT;
                break;
            case 7:
                orientation = Orientation.TL_BR;
                break;
            default:
                orientation = Orientation.TOP_BOTTOM;
                break;
        }
    }


    @Nullable
    public static View inflateAdView(String adPlaceName, @LayoutRes int layoutId) {
        // Returning null here lets callers hide the container when the SDK reports no ad for this
        // placement.
        if (!AndroidSdk.hasNativeAd(adPlaceName)) {
            return null;
        }

        View view = AndroidSdk.peekNativeAdViewWithLayout(adPlaceName, layoutId, null);
        if (view == null) {
            return null;
        }

        ViewGroup parent;
        // A view that still has a parent cannot be added to another ViewGroup, because addView
        // throws IllegalStateException. Note that this clears every child of that parent, not just
        // the ad view.
        if (view != null && (parent = (ViewGroup) view.getParent()) != null) {
            parent.removeAllViews();
        }
        return view;
    }
}
