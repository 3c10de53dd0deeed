// Stand-in for the bundled progress wheel (an image inside a ring that fills with the progress), written from this app's callers.
package com.views.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProgressWheel extends ImageView {
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float maxProgress = 100f;
	private float progress = 0f;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float width = 4 * getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(width);
		rimPaint.setColor(0x33FFFFFF);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(width);
		progressPaint.setColor(Color.WHITE);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	/** The progress value that fills the whole ring. */
	public void setMaxProgressStandard(float max) {
		maxProgress = max > 0 ? max : 100f;
		invalidate();
	}

	public void setProgress(float progress) {
		this.progress = Math.max(0, Math.min(progress, maxProgress));
		invalidate();
	}

	public void setProgressColor(int color) {
		progressPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float half = progressPaint.getStrokeWidth() / 2;
		bounds.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		canvas.drawArc(bounds, -90, 360 * progress / maxProgress, false, progressPaint);
	}
}
