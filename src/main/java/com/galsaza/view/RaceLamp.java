/*
 * Draws a row of bars, one per entry of the heights queue, centred across the width and rising
 * from the bottom padding. Each bar's height is its queue value times the space between the top
 * and bottom padding. While the view is attached, a Timer thread fires HeightsUpdater every
 * STEP_MILLIS, and HeightsUpdater posts a RotateHeightsTask to the view's thread. The heights
 * queue is package-private so those tasks can reach it. Detaching cancels the timer.
 */
package com.galsaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;

/**
 * Row of bars whose heights run along like a marquee while the view is attached, to show that
 * the speaker setup is still working. Heights are fractions of the view height.
 */
public class RaceLamp extends View {
	/**
	 * The pattern rises to full height and falls back symmetrically. The constructor copies it
	 * into the queue once.
	 */
	private static final float[] PATTERN = {0.2f, 0.35f, 0.55f, 0.8f, 1.0f, 0.8f, 0.55f, 0.35f};
	/** Milliseconds between two steps of the pattern. */
	private static final long STEP_MILLIS = 150L;

	final Queue<Float> heights = new LinkedList<Float>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private Timer timer;

	public RaceLamp(Context context) {
		this(context, null);
	}

	public RaceLamp(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		paint.setColor(0xFFFFFFFF);
		for (float h : PATTERN) {
			heights.offer(h);
		}
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The preferred height is 24dp, so with density 2 it is 48px, unless the parent's spec is
		// exact or caps it lower.
		int height = resolveSize((int) (24 * density), heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new Timer is made on every attach because a cancelled Timer cannot schedule again.
		// Detach cancels the old one and clears it.
		timer = new Timer();
		timer.schedule(new HeightsUpdater(this), STEP_MILLIS, STEP_MILLIS);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = heights.size();
		float barWidth = 4 * density;
		float gap = 4 * density;
		// With 8 bars of 4dp and 7 gaps of 4dp, the row is 60dp wide. Starting x at half the
		// leftover width centres it.
		float total = count * barWidth + (count - 1) * gap;
		float x = (getWidth() - total) / 2f;
		float bottom = getHeight() - getPaddingBottom();
		float space = bottom - getPaddingTop();
		for (Float h : heights) {
			// A value of 1.0 fills the whole padded height, and 0.2 fills its bottom fifth.
			canvas.drawRect(x, bottom - space * h, x + barWidth, bottom, paint);
			x += barWidth + gap;
		}
	}
}
