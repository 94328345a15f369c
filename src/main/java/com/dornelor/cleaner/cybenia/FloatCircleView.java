/*
 * Draws a fixed-size round floating badge whose fill level and text follow a percentage. onMeasure
 * fixes the size and builds the paints and scaled bitmaps that onDraw needs, so drawing relies on
 * a measure pass having run first. onDraw layers four things in order: a background bitmap, a
 * colored level block clipped to the ball, centered percent text, and an overlay bitmap.
 * setPercent and setDragState change the shared state and request a redraw; while dragging, only
 * the icon bitmap is drawn.
 */
package com.dornelor.cleaner.cybenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.util.DimenUtil;

import com.dornelor.cleaner.R;

/**
 * 悬浮球
 */
public class FloatCircleView extends View{

	public Bitmap backgroundBitmap; // 背景图片
	public Bitmap iconBitmap; // 拖动时显示的图标图片
	public Bitmap overlayBitmap; // 背景浮层图片
	public Paint fillPaint; //波浪覆盖颜色
	public Path wavePath = new Path(); //波浪路径
	public Paint textPaint; //文字
	/**
	 * Size in pixels, used both as the measured size and as the scale target for every bitmap.
	 */
	public int viewWidth = DimenUtil.dpToPx(30); // View宽
	public int viewHeight = DimenUtil.dpToPx(30); // View高
	public int waveLength = 20;
	public float waveAmplitude = 0.4f; // 波纹振幅
	public float waveSpeed = 0.05f;
	public float wavePhase = 0.0f;
	public int percent; // 球里面显示的百分比
	public boolean ready = false;
	public String text = "50%"; // 要显示的内容
	public boolean dragging = false; // 是否处于拖动状态

	public FloatCircleView(Context context) {
		this(context, null);
	}

	public FloatCircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Drawing in a software layer lets the SRC_IN mode of the fill paint composite against the
		// pixels this view has already drawn.
		enableSoftwareLayer();
	}

	public final void enableSoftwareLayer() {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void initPaintsAndBitmaps() {
		fillPaint = new Paint();
		fillPaint.setColor(getResources().getColor(R.color.clear1));
		fillPaint.setAntiAlias(true);
		// SRC_IN keeps the fill only where the background bitmap already has pixels, so the
		// rectangular level path takes the ball's outline.
		fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		textPaint = new Paint();
		textPaint.setTextSize(DimenUtil.dpToPx(12));
		textPaint.setColor(Color.WHITE);
		textPaint.setAntiAlias(true);
		textPaint.setFakeBoldText(true);
		iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		// Every bitmap is scaled to the view size so that drawing each one at 0,0 covers the view
		// exactly.
		iconBitmap = Bitmap.createScaledBitmap(iconBitmap, viewWidth, viewHeight, true);

		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_beijing);
		backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, viewWidth, viewHeight, true);

		overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.float_mengceng);
		overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, viewWidth, viewHeight, true);
	}

	public final Path createLevelPath() {
		wavePath.reset();
		wavePath.moveTo(0, viewHeight + 1);
		// Top of the level, measured from the top. For example, with viewHeight 90 and percent 40
		// this is 90/100*60 = 54, so the bottom 36 px are filled; the +1 rows push the bottom edge
		// just past the view.
		wavePath.lineTo(0, viewHeight / 100f * (100 - percent));
		wavePath.lineTo(viewWidth, viewHeight / 100f * (100 - percent));
		wavePath.lineTo(viewWidth, viewHeight + 1);
		wavePath.lineTo(0, viewHeight + 1);
		wavePath.close();
		return wavePath;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Adds anti-aliasing and bitmap filtering to every draw call on this canvas and clears no
		// flags.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		if (dragging) {
			canvas.drawBitmap(iconBitmap, 0, 0, null);
		} else {
			canvas.drawBitmap(backgroundBitmap, 0, 0, null);
			// Color bands: above 80 uses clear3, 41 to 80 uses clear2, and anything else,
			// including 0 and negative values, uses clear1.
			if (percent > 40 && percent <= 80)
				fillPaint.setColor(getResources().getColor(R.color.clear2));
			else if (percent > 80)
				fillPaint.setColor(getResources().getColor(R.color.clear3));
			else
				fillPaint.setColor(getResources().getColor(R.color.clear1));
			canvas.drawPath(createLevelPath(), fillPaint);

			// viewWidth / 2 is integer division, so an odd width rounds the center down by half a
			// pixel.
			float xOffset = viewWidth / 2 - textPaint.measureText(text) / 2;
			Paint.FontMetrics fm = textPaint.getFontMetrics();
			// ascent is negative, so subtracting the average of descent and ascent shifts the
			// baseline down until the glyphs sit centered on the middle row.
			float yOffset = (viewHeight) / 2 - (fm.descent + fm.ascent) / 2;
			canvas.drawText(text, xOffset, yOffset, textPaint);
			// The overlay is drawn last so it sits over both the fill and the text.
			canvas.drawBitmap(overlayBitmap, 0, 0, null);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored, so the view always asks for its fixed size whatever the
		// parent offers.
		setMeasuredDimension(viewWidth, viewHeight);
		// Paints and bitmaps are rebuilt on every measure pass, which also resets the fill color
		// before onDraw picks the band color again.
		initPaintsAndBitmaps();
	}

	public void setPercent(int percent) {
		this.percent = percent;
		this.text = percent + "%";
		// postInvalidate can be called from any thread, whereas setDragState calls invalidate and
		// must run on the UI thread.
		postInvalidate();
	}

	/**
	 * 设置是不是拖动状态
	 */
	public void setDragState(boolean dragging) {
		this.dragging = dragging;
		invalidate();
	}
}
