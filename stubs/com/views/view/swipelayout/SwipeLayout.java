// Stand-in for the bundled swipe layout (a row whose surface slides left to show the view behind it), written from this app's callers.
package com.views.view.swipelayout;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Child 0 is the bottom view, kept at the right edge; child 1 is the surface on top of it. Dragging
 * the surface left shows the bottom view (hidden while the row is closed); let go past half its width the row opens, else it closes.
 * A tap on a closed row clicks its list item, a tap on an open row closes it. A drag that goes down on a slider in the row is the slider's.
 */
public class SwipeLayout extends FrameLayout {
	private final ViewDragHelper dragHelper;
	private final List<SwipeListenerAdapter> listeners = new ArrayList<SwipeListenerAdapter>();
	private boolean open = false;
	private boolean moved = false;
	private boolean onSlider = false;
	private float downX;
	private float downY;

	public SwipeLayout(Context context) {
		this(context, null);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, new DragCallback());
	}

	public void addSwipeListener(SwipeListenerAdapter listener) {
		listeners.add(listener);
	}

	public void close() {
		View surface = getSurface();
		if (surface != null && surface.getLeft() != getPaddingLeft()) {
			surface.offsetLeftAndRight(getPaddingLeft() - surface.getLeft());
			invalidate();
		}
		showBottom();
		setOpen(false);
	}

	/** The bottom view shows only while the surface is moved off it: a closed row's bottom view takes no touches. */
	private void showBottom() {
		View surface = getSurface();
		if (surface != null) {
			getChildAt(0).setVisibility(surface.getLeft() < getPaddingLeft() ? VISIBLE : INVISIBLE);
		}
	}

	private View getSurface() {
		return getChildCount() > 1 ? getChildAt(1) : null;
	}

	private int getBottomWidth() {
		return getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
	}

	private void setOpen(boolean open) {
		if (this.open != open) {
			this.open = open;
			for (SwipeListenerAdapter l : new ArrayList<SwipeListenerAdapter>(listeners)) {
				if (open) {
					l.onOpen(this);
				} else {
					l.onClose(this);
				}
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (getChildCount() > 1) {
			View bottomView = getChildAt(0);
			int r = getWidth() - getPaddingRight();
			bottomView.layout(r - bottomView.getMeasuredWidth(), bottomView.getTop(), r, bottomView.getBottom());
			if (open) {
				getSurface().offsetLeftAndRight(-getBottomWidth());
			}
			showBottom();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (getSurface() == null) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			moved = false;
			onSlider = slider(this, downX, downY);
		}
		if (onSlider) {
			// a drag that went down on the row's slider is the slider's
			return false;
		}
		boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
		if (intercept) {
			moved = true;
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return intercept;
	}

	/** Whether a shown slider lies at (x, y) inside the group. */
	private static boolean slider(ViewGroup group, float x, float y) {
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View c = group.getChildAt(i);
			if (c.getVisibility() != View.VISIBLE || x < c.getLeft() || x >= c.getRight() || y < c.getTop() || y >= c.getBottom()) {
				continue;
			}
			if (c instanceof AbsSeekBar
					|| c instanceof ViewGroup && slider((ViewGroup) c, x - c.getLeft() + c.getScrollX(), y - c.getTop() + c.getScrollY())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getSurface() == null) {
			return super.onTouchEvent(ev);
		}
		dragHelper.processTouchEvent(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - downX);
			if (Math.max(dx, Math.abs(ev.getY() - downY)) > dragHelper.getTouchSlop()) {
				moved = true;
			}
			if (dx > dragHelper.getTouchSlop() && dx > Math.abs(ev.getY() - downY)) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!moved) {
				if (open) {
					dragHelper.smoothSlideViewTo(getSurface(), getPaddingLeft(), getSurface().getTop());
					invalidate();
				} else {
					clickListItem();
				}
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void clickListItem() {
		View row = this;
		ViewParent parent = getParent();
		while (parent instanceof View && !(parent instanceof AdapterView)) {
			row = (View) parent;
			parent = parent.getParent();
		}
		if (parent instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) parent;
			int position = list.getPositionForView(row);
			if (position != AdapterView.INVALID_POSITION) {
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
			}
		}
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		}
	}

	private final class DragCallback extends ViewDragHelper.Callback {
		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return child == getSurface();
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return getBottomWidth();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return Math.max(getPaddingLeft() - getBottomWidth(), Math.min(left, getPaddingLeft()));
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			showBottom();
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			boolean toOpen = xvel < 0 || (xvel == 0 && getPaddingLeft() - releasedChild.getLeft() > getBottomWidth() / 2);
			dragHelper.settleCapturedViewAt(toOpen ? getPaddingLeft() - getBottomWidth() : getPaddingLeft(), releasedChild.getTop());
			invalidate();
		}

		@Override
		public void onViewDragStateChanged(int state) {
			View surface = getSurface();
			if (state == ViewDragHelper.STATE_IDLE && surface != null) {
				setOpen(surface.getLeft() < getPaddingLeft());
			}
		}
	}
}
