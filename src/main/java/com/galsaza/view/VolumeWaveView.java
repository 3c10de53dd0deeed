package com.galsaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;

/**
 * Voice level wave of the Alexa talk page: a row of bars whose height follows the microphone
 * volume (0-100). While animating, WaveAnimTask swings perIndex between 0 and 10 and the bars
 * grow and shrink with it; after TotalAnimCount swings, or once told to stop and back at 0, the
 * animation ends.
 */
public class VolumeWaveView extends View {
	static final int TotalAnimCount = 3;
	private static final int BARS = 15;

	int perIndex = 0;
	boolean bStop = false;
	boolean bBack = false;
	int mAnimCount = 0;

	private int volume = 0;
	private Timer timer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public VolumeWaveView(Context context) {
		super(context);
	}

	public VolumeWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPaintColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setVolume(int volume) {
		this.volume = Math.max(0, Math.min(100, volume));
		invalidate();
	}

	/**
	 * stop = false (re)starts the animation; stop = true lets it wind down to rest.
	 */
	public void updateAnim(boolean stop) {
		bStop = stop;
		if (!stop) {
			mAnimCount = 0;
			if (timer == null) {
				timer = new Timer();
				timer.schedule(new WaveAnimTask(this), 0L, 50L);
			}
		}
	}

	final void stopAnim() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		perIndex = 0;
		bBack = false;
		postInvalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		stopAnim();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (width == 0 || height == 0) {
			return;
		}
		float slot = width / (float) BARS;
		paint.setStrokeWidth(slot / 2f);
		float centre = height / 2f;
		for (int i = 0; i < BARS; i++) {
			// Bars are highest in the middle of the row and scale with volume and perIndex.
			float shape = 1f - Math.abs(i - (BARS - 1) / 2f) / BARS;
			float level = Math.max(0.05f, volume / 100f * perIndex / 10f * shape);
			float half = level * height / 2f;
			float x = slot * i + slot / 2f;
			canvas.drawLine(x, centre - half, x, centre + half, paint);
		}
	}
}
