// Stand-in for the bundled circle image view (round cover with a border that can spin), written from this app's callers.
package com.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.views.view.images.roundimage.RoundImageView;

/**
 * A round image with an optional border. roatateStart turns it by stepAngle degrees every frame
 * (backwards when reversal is set), roatatePause stops it where it is, roatateCancel stops it and
 * resetRoatate turns it back to 0.
 */
public class CircleImageView extends RoundImageView {
	private static final long FRAME_MS = 40;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float angle = 0;
	private float stepAngle = 1;
	private boolean reversal = false;
	private boolean rotating = false;
	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (rotating) {
				angle = (angle + (reversal ? -stepAngle : stepAngle)) % 360;
				invalidate();
				postDelayed(this, FRAME_MS);
			}
		}
	};

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	public void setBorderWidth(int width) {
		borderPaint.setStrokeWidth(width);
		invalidate();
	}

	public void setStepAngle(float stepAngle) {
		this.stepAngle = stepAngle;
	}

	public void setRoatateReversal(boolean reversal) {
		this.reversal = reversal;
	}

	public void roatateStart() {
		if (!rotating) {
			rotating = true;
			postDelayed(step, FRAME_MS);
		}
	}

	public void roatatePause() {
		rotating = false;
		removeCallbacks(step);
	}

	public void roatateCancel() {
		roatatePause();
		resetRoatate();
	}

	public void resetRoatate() {
		angle = 0;
		invalidate();
	}

	@Override
	protected void onDetachedFromWindow() {
		roatatePause();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		canvas.save();
		canvas.rotate(angle, cx, cy);
		super.onDraw(canvas);
		canvas.restore();
		float width = borderPaint.getStrokeWidth();
		if (width > 0) {
			canvas.drawCircle(cx, cy, Math.min(cx, cy) - width / 2, borderPaint);
		}
	}
}
