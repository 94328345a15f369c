/*
 * A circular water-level gauge: a white disc, a sine-wave water body clipped to the disc, and the
 * percentage text centred on top. WaveThread posts a redraw every 100 ms while waving is set, and
 * each onDraw advances wavePhase so the wave appears to move. FillThread counts percent down to 0
 * and then up to a target, one step every 10 ms, and then notifies the listener. Paints are
 * created in initPaints on every measure pass, so onDraw depends on at least one measure having
 * happened.
 */
package com.dornelor.cleaner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

import com.dornelor.cleaner.R;

public class FloatWaterView extends View {
	/**
	 * Written by FillThread and read by onDraw on the UI thread, which is why it is volatile.
	 */
	public volatile int percent;
	public volatile WaveThread waveThread;
	public int width, height;

	public Paint waterPaint, textPaint;
	/**
	 * Shows "50%" until the first setPercent call, even though percent starts at 0.
	 */
	public volatile String percentText = "50%";
	public Canvas bufferCanvas;
	public SurfaceHolder surfaceHolder = null;
	public Paint circlePaint;
	public Bitmap floatBitmap;

	public FloatWaterView(Context context) {
		this(context,null);
	}

	public FloatWaterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatWaterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// With a software layer the view draws into its own transparent bitmap. That lets the
		// SRC_IN water paint combine with the disc drawn just before it instead of with the window
		// behind.
		enableSoftwareLayer();
	}

	/**
	 * 关闭硬件加速，使用软件图层
	 */
	public final void enableSoftwareLayer() {
		try {
			// setLayerType is available only from API 11 (Honeycomb).
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public final void initPaints() {

		waterPaint = new Paint();
		waterPaint.setAntiAlias(true);
		// SRC_IN keeps water pixels only where the disc has already drawn, so the wave shape,
		// which spans the full width, is cut to the circle.
		waterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		circlePaint=new Paint();
		circlePaint.setColor(Color.WHITE);
		circlePaint.setAntiAlias(true);
		circlePaint.setFilterBitmap(true);

		textPaint = new Paint();
		textPaint.setTextSize(getResources().getDimension(R.dimen.float_qiu_text_size));
		textPaint.setAntiAlias(true);
		textPaint.setFakeBoldText(true);


		bufferCanvas = new Canvas();
		//加载标示点位图
		floatBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.float_yuan);
	}

	public void startWave() {
		// The flag keeps at most one wave thread running. stopWave lets that thread exit after its
		// current 100 ms sleep; one replaced by a later start exits then too.
		if (!waving) {
			waving = true;
			waveThread = new WaveThread();
			waveThread.start();
		}
	}

	public void stopWave() {
		waving = false;
	}

	public class WaveThread extends Thread {

		@Override
		public void run() {
			// The loop exits once waving is cleared or a newer WaveThread has replaced this one.
			// The flags are checked once every 100 ms.
			while (waving && waveThread == this) {
				try {
					Thread.sleep(100);
					/**
					 * 不断的post重绘，这就会回调onDraw方法
					 */
					postInvalidate();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	public float waveSpeed = 0.4f; // 波浪的叠加速度
	public Path wavePath = new Path();
	public int waveAmplitude = 5; // 波浪的上下起伏幅度
	public float waveFrequency = 0.05f; // 波浪的密度
	public float wavePhase = 0f; // 初相

	/**
	 * Read during field initialization, which runs after the View super constructor, so
	 * getResources is already usable.
	 */
	public int margin = (int) getResources().getDimension(R.dimen.float_qiu_margin);
	public int inset = (int) getResources().getDimension(R.dimen.float_qiu_shixin);

	@Override
	public void onDraw(Canvas canvas) {
		//绘制实心圆
		canvas.drawCircle(width/2,height/2,width/2-margin,circlePaint);


		// 水滴的颜色
		if(percent > 40 && percent <= 80){
			waterPaint.setColor(getResources().getColor(R.color.clear_y_2));
			textPaint.setColor(getResources().getColor(R.color.clear2));
		}else if (percent > 80){
			waterPaint.setColor(getResources().getColor(R.color.clear_y_3));
			textPaint.setColor(getResources().getColor(R.color.clear3));
		}else{
			waterPaint.setColor(getResources().getColor(R.color.clear_y_1));
			textPaint.setColor(getResources().getColor(R.color.clear1));
		}
	
		// 绘制波浪
		canvas.drawPath(buildWavePath(), waterPaint);

		// 绘制文字
		float textWidth = textPaint.measureText(percentText);
		float textPaddingLeft = width / 2 - textWidth / 2.0f;


		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// The ascent is negative. For example, ascent -30 and descent 8 give dy = -11, so the
		// baseline sits 11px below height/2 and the text's vertical middle lines up with the
		// centre.
		float dy = (fm.descent+fm.ascent)/2;
		float baseline = -dy+ height / 2;
		canvas.drawText(percentText, textPaddingLeft, baseline, textPaint);
		
		// Adds 0.4 rad on every draw, including draws not requested by WaveThread, so extra
		// redraws make the wave move faster.
		wavePhase += waveSpeed;
	}

	public volatile boolean waving = false;
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(width, height);
		// Runs on every measure pass, recreating the paints and decoding the bitmap each time.
		initPaints();

	}


	public void setPercent(int percent) {
		this.percent = percent;
		percentText = percent + "%";
		postInvalidate();
	}

	public final Path buildWavePath() {
		wavePath.reset();

		// The outline starts at the inner bottom edge, follows the wave across every pixel column,
		// returns along the bottom and closes, which fills the area below the wave.
		wavePath.moveTo(0, height-margin);

		float i=0;
		for (i = 0; i <= width; i += 1) {
			if(percent == 100){
				// At 100 the level term is 0, so this draws a flat line at y = margin, the top of
				// the disc.
				float y = margin+ (inset * 1.0f / 100) * (100 - percent);
				wavePath.lineTo(i, y);
				continue;
			}
			double v = waveAmplitude * Math.sin(waveFrequency * i + wavePhase);
			// y = amplitude * sin(0.05 * x + phase) + inset * (100 - percent) / 100 + margin. For
			// example, inset 200, margin 10 and percent 50 give a level at 110 ± 5px. A higher
			// percent means a smaller y, so the water sits higher.
			final float y = (float) v + (inset * 1.0f / 100) * (100 - percent) + margin;
			wavePath.lineTo(i, y);
		}

		wavePath.lineTo(width, height-margin);
		wavePath.lineTo(0, height-margin);
		wavePath.close();

		return wavePath;
	}

	public class FillThread extends Thread {

		public int target;

		public FillThread(int target) {
			this.target = target;
		}

		@Override
		public void run() {
			// Counts percent down to 1 and then from 0 up to target inclusive, with each step
			// sleeping 10 ms. Going from 30 to 60 takes 30 + 61 = 91 steps, about 910 ms.
			int down = percent;
			while (down > 0) {
				setPercent(down);
				try {
					Thread.sleep(10);
					postInvalidate();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				down--;
			}

			int up = 0;
			while (up <= target) {
				setPercent(up);
				try {
					Thread.sleep(10);
					postInvalidate();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				up++;
			}
			// The listener is read once into a local so a concurrent setFloatWaterListener(null)
			// cannot clear it between the check and the call. The callback runs on this worker
			// thread, not the UI thread.
			FloatWaterListener listener = FloatWaterView.this.listener;
			if (listener != null) {
				listener.onFillFinished();
			}
			// filling is cleared only after the listener returns, so a fillTo call made inside
			// onFillFinished is ignored.
			filling = false;
		}

	}


	public FillThread fillThread;
	public volatile boolean filling = false;
	public boolean enabled = true;

	public void fillTo(int target) {
		// A call made while a fill is running is dropped, not queued.
		if (!filling) {
			filling = true;
			fillThread = new FillThread(target);
			fillThread.start();
		}
	}

	public FloatWaterListener listener;

	public interface FloatWaterListener {
		public void onFillFinished();
	}

	public void setFloatWaterListener(FloatWaterListener listener) {
		this.listener = listener;
	}

}
