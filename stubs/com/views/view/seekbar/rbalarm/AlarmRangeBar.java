// Stand-in for the bundled single-thumb range bar of the sleep timer, written from this app's callers.
package com.views.view.seekbar.rbalarm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A bar with one tick per label (label i under tick i) and a thumb that snaps to the nearest tick
 * when let go; the listener then gets the tick index.
 */
public class AlarmRangeBar extends View {
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private Map<Integer, String> barTexts = new HashMap<Integer, String>();
	private BarChangeListener listener;
	private int thumbIndex = 0;
	private float dragX = -1;

	public AlarmRangeBar(Context context) {
		this(context, null);
	}

	public AlarmRangeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		barPaint.setStrokeWidth(2 * density);
		setBarColor(Color.GRAY);
		thumbPaint.setColor(Color.WHITE);
		thumbPaint.setShadowLayer(2 * density, 0, density, 0x66000000);
		textPaint.setTextSize(12 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setBarTexts(HashMap<Integer, String> texts) {
		barTexts = texts == null ? new HashMap<Integer, String>() : texts;
		thumbIndex = Math.min(thumbIndex, getTickCount() - 1);
		invalidate();
	}

	public void setThumbIndices(int index) {
		thumbIndex = Math.max(0, Math.min(index, getTickCount() - 1));
		invalidate();
	}

	public int getLeftIndex() {
		return thumbIndex;
	}

	public void setBarColor(int color) {
		barPaint.setColor(color);
		textPaint.setColor(color);
		invalidate();
	}

	public void setOnRangeBarChangeListener(BarChangeListener listener) {
		this.listener = listener;
	}

	private int getTickCount() {
		return Math.max(2, barTexts.size());
	}

	private float left() {
		return getPaddingLeft() + 16 * density;
	}

	private float tickSpacing() {
		return (getWidth() - getPaddingRight() - 16 * density - left()) / (getTickCount() - 1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = resolveSize((int) (56 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float y = getPaddingTop() + 20 * density;
		float spacing = tickSpacing();
		canvas.drawLine(left(), y, left() + spacing * (getTickCount() - 1), y, barPaint);
		for (int i = 0; i < getTickCount(); i++) {
			float x = left() + spacing * i;
			canvas.drawLine(x, y - 5 * density, x, y + 5 * density, barPaint);
			String text = barTexts.get(i);
			if (text != null) {
				canvas.drawText(text, x, y + 26 * density, textPaint);
			}
		}
		float thumbX = dragX >= 0 ? dragX : left() + spacing * thumbIndex;
		canvas.drawCircle(thumbX, y, 10 * density, thumbPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float spacing = tickSpacing();
		float x = Math.max(left(), Math.min(event.getX(), left() + spacing * (getTickCount() - 1)));
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			dragX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			dragX = x;
			break;
		case MotionEvent.ACTION_UP:
			dragX = -1;
			thumbIndex = spacing > 0 ? Math.round((x - left()) / spacing) : 0;
			if (listener != null) {
				listener.onSeek(thumbIndex);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			dragX = -1;
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}
}
