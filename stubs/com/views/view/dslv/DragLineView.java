// Stand-in for the bundled drag-sort list's connector line view, written from this app's callers.
package com.views.view.dslv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws a vertical line with a dot at each end between y1 and y2, near the left edge; nothing when they are equal. */
public class DragLineView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private float y1;
	private float y2;

	public DragLineView(Context context) {
		this(context, null);
	}

	public DragLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		paint.setColor(0xCCFFFFFF);
		paint.setStrokeWidth(2 * density);
	}

	public void setPointYs(float y1, float y2) {
		this.y1 = y1;
		this.y2 = y2;
		invalidate();
	}

	public void clearPoints() {
		setPointYs(0, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (y1 == y2) {
			return;
		}
		float x = getPaddingLeft() + 20 * density;
		canvas.drawLine(x, y1, x, y2, paint);
		canvas.drawCircle(x, y1, 4 * density, paint);
		canvas.drawCircle(x, y2, 4 * density, paint);
	}
}
