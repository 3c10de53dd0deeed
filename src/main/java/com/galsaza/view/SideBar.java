/*
 * Draws 27 labels, "#" then A to Z, each centred in an equal horizontal cell down the view's
 * height. The choose index marks the touched letter, which is drawn white and bold. Touch events
 * map the finger's y to a cell. Each time the cell changes, the letter goes to the listener and to
 * the hint view. Lifting or cancelling clears the highlight and hides the hint.
 */
package com.galsaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Letter index bar beside a sorted list: draws "#" and A-Z top to bottom; touching or dragging
 * over it reports the letter under the finger to the listener and shows it in the hint view.
 */
public class SideBar extends View {
	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private InputChangeListener listener;
	private TextView hintView;
	private int textColor = Color.GRAY;
	/**
	 * -1 means no letter is highlighted. A touch sets it to a valid index, and lifting the finger
	 * resets it.
	 */
	private int choose = -1;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnTouchingLetterChangedListener(InputChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * View that shows the touched letter in large type while the finger is down.
	 */
	public void setTextView(TextView hintView) {
		this.hintView = hintView;
	}

	public void setSideTextColor(int color) {
		this.textColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// With a zero height the cell size would be zero, so nothing is drawn.
		if (height == 0) {
			return;
		}
		float cell = height / (float) LETTERS.length;
		// The text takes 80% of the smaller of cell height and width, so letters fit a narrow bar
		// as well as a short one.
		paint.setTextSize(Math.min(cell * 0.8f, width * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.WHITE : textColor);
			paint.setFakeBoldText(i == choose);
			float x = (width - paint.measureText(LETTERS[i])) / 2f;
			// The baseline sits a fifth of a cell above the cell's bottom. With a height of 540
			// the cell is 20, so "#" is drawn at y 16.
			canvas.drawText(LETTERS[i], x, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With a height of 540 and y = 100, 100/540*27 is 5.0, which selects "E". A y just above
		// the top truncates to 0, so it selects "#".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			choose = -1;
			if (hintView != null)
				hintView.setVisibility(View.INVISIBLE);
			invalidate();
			break;
		default:
			// The letter is reported only when the cell changes, so dragging within one cell calls
			// the listener once.
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				if (listener != null)
					listener.onInputChanged(LETTERS[index]);
				if (hintView != null) {
					hintView.setText(LETTERS[index]);
					hintView.setVisibility(View.VISIBLE);
				}
				invalidate();
			}
			break;
		}
		// Returning true for every action keeps the move and up events of the gesture coming to
		// this view.
		return true;
	}
}
