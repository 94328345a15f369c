/*
 * Text view that reads an asset path from its XML attributes and, when one is present, loads that
 * font from the app's assets and applies it. The string setter can swap the font later and records
 * the new path in typefacePath.
 */
package com.norvomex.module.charge.saver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dornelor.cleaner.R;

public class CustomerTypefaceTextView extends TextView {

    public Context context;
    public String typefacePath = null;

    public CustomerTypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // The typed array is recycled right after the path string is read and before any font
        // loading, so it is released even if createFromAsset throws.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerTypefaceTextView);
        this.typefacePath = typedArray.getString(R.styleable.CustomerTypefaceTextView_typeface);
        typedArray.recycle();

        if (!TextUtils.isEmpty(this.typefacePath)) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), this.typefacePath));
        }
    }

    public void setTypeface(String path) {
        // A null or empty path is ignored, so the current font and typefacePath both stay
        // unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        this.typefacePath = path;
        setTypeface(Typeface.createFromAsset(context.getAssets(), path));
    }
}
