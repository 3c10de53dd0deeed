// Stand-in for the bundled drag-sort list view (DSLV), written from this app's callers.
package com.views.view.dslv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged: its FloatViewManager starts a drag (startDrag), the float
 * view then follows the finger (drawn when the manager's float is visible) and the drag listener hears each row it passes; let go, the drop
 * listener gets (from, to) in adapter positions and the caller reorders its data. With
 * setSwitchItemNow(true) every row passed is dropped on at once. Each adapter row is held in a
 * container of the list's own (the list's child i is the container, its child 0 the adapter's row).
 */
public class DragSortListView extends ListView {
	private FloatViewManager floatViewManager;
	private DragListener dragListener;
	private n dropListener;
	private boolean dragEnabled = true;
	private boolean switchItemNow = false;
	private boolean dragging = false;
	private View mFloatView;
	private final Point mFloatLoc = new Point();
	private int mFloatViewHeight;
	private int srcPos;
	private int targetPos;
	private int deltaX;
	private int deltaY;
	private ListAdapter inputAdapter;
	/** The touch went down on a row's own button or slider. */
	private boolean onRowControl;

	public DragSortListView(Context context) {
		super(context);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Wraps the adapter so that each of its rows is held in a container (getInputAdapter gives it back). */
	@Override
	public void setAdapter(ListAdapter adapter) {
		inputAdapter = adapter;
		super.setAdapter(adapter == null ? null : new ItemWrapper(adapter));
	}

	public ListAdapter getInputAdapter() {
		return inputAdapter;
	}

	public void setFloatViewManager(FloatViewManager manager) {
		floatViewManager = manager;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
		if (!enabled) {
			cancelDrag();
		}
	}

	public boolean isDragEnabled() {
		return dragEnabled;
	}

	public boolean isDragging() {
		return dragging;
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	public void setDropListener(n listener) {
		dropListener = listener;
	}

	public void setSwitchItemNow(boolean switchItemNow) {
		this.switchItemNow = switchItemNow;
	}

	public View getmFloatView() {
		return mFloatView;
	}

	/** Top-left corner of the float view, in this list's coordinates. */
	public Point getmFloatLoc() {
		return mFloatLoc;
	}

	public int getmFloatViewHeight() {
		return mFloatViewHeight;
	}

	/** Starts dragging the row at adapter position; (deltaX, deltaY) is the touch point inside the row. */
	public boolean startDrag(int position, int deltaX, int deltaY) {
		if (!dragEnabled || dragging || floatViewManager == null) {
			return false;
		}
		View floatView = floatViewManager.onCreateFloatView(position);
		if (floatView == null) {
			return false;
		}
		ViewGroup.LayoutParams lp = floatView.getLayoutParams();
		int width = lp != null && lp.width > 0 ? lp.width : getWidth() - getPaddingLeft() - getPaddingRight();
		int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		floatView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		floatView.layout(0, 0, floatView.getMeasuredWidth(), floatView.getMeasuredHeight());
		View row = getChildAt(getHeaderViewsCount() + position - getFirstVisiblePosition());
		mFloatView = floatView;
		mFloatViewHeight = floatView.getMeasuredHeight();
		mFloatLoc.set(row != null ? row.getLeft() : getPaddingLeft(), row != null ? row.getTop() : getPaddingTop());
		srcPos = position;
		targetPos = position;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
		dragging = true;
		long now = SystemClock.uptimeMillis();
		MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
		super.onTouchEvent(cancel);
		cancel.recycle();
		invalidate();
		return true;
	}

	public void cancelDrag() {
		if (dragging) {
			endDrag();
		}
	}

	private void endDrag() {
		dragging = false;
		View floatView = mFloatView;
		mFloatView = null;
		if (floatViewManager != null) {
			floatViewManager.onDestroyFloatView(floatView);
		}
		invalidate();
	}

	/** Called when the float is flung sideways past half the width; true when the row was removed. */
	protected boolean removeOnDrop(int which) {
		return false;
	}

	private void moveFloat(int x, int y) {
		mFloatLoc.set(x - deltaX, y - deltaY);
		int listPosition = pointToPosition(getWidth() / 2, mFloatLoc.y + mFloatViewHeight / 2);
		if (listPosition == AdapterView.INVALID_POSITION) {
			return;
		}
		int count = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		int to = Math.max(0, Math.min(listPosition - getHeaderViewsCount(), count - 1));
		if (to != targetPos) {
			targetPos = to;
			if (dragListener != null) {
				dragListener.drag(srcPos, to);
			}
			if (switchItemNow && dropListener != null && to != srcPos) {
				dropListener.drop(srcPos, to);
				srcPos = to;
			}
		}
	}

	/** The manager sees the touches on the rows, but not those that a row's own buttons or slider take. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			View item = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
			View row = item instanceof ViewGroup ? ((ViewGroup) item).getChildAt(0) : null;
			onRowControl = row instanceof ViewGroup
					&& control((ViewGroup) row, ev.getX() - item.getLeft() - row.getLeft(), ev.getY() - item.getTop() - row.getTop());
		}
		if (floatViewManager != null && !dragging && !onRowControl) {
			floatViewManager.onTouch(this, ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/** Whether a shown view that takes touches (a clickable one or a slider) lies at (x, y) inside the row. */
	private static boolean control(ViewGroup group, float x, float y) {
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View c = group.getChildAt(i);
			if (c.getVisibility() != View.VISIBLE || x < c.getLeft() || x >= c.getRight() || y < c.getTop() || y >= c.getBottom()) {
				continue;
			}
			if (c.isClickable() || c instanceof AbsSeekBar
					|| c instanceof ViewGroup && control((ViewGroup) c, x - c.getLeft() + c.getScrollX(), y - c.getTop() + c.getScrollY())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragging || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			moveFloat((int) ev.getX(), (int) ev.getY());
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			moveFloat((int) ev.getX(), (int) ev.getY());
			boolean flung = floatViewManager.removeMode == FloatViewManager.FLING_REMOVE
					&& Math.abs(mFloatLoc.x - getPaddingLeft()) > getWidth() / 2;
			if (!(flung && removeOnDrop(srcPos)) && !switchItemNow && dropListener != null) {
				dropListener.drop(srcPos, targetPos);
			}
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			endDrag();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mFloatView != null && floatViewManager.floatVisible) {
			canvas.save();
			canvas.translate(mFloatLoc.x, mFloatLoc.y);
			mFloatView.draw(canvas);
			canvas.restore();
		}
	}

	/** The input adapter's rows, each in its container; everything else is the input adapter's. */
	private final class ItemWrapper extends HeaderViewListAdapter {
		ItemWrapper(ListAdapter input) {
			super(null, null, input);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FrameLayout item = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(getContext());
			View old = item.getChildCount() > 0 ? item.getChildAt(0) : null;
			View row = getWrappedAdapter().getView(position, old, DragSortListView.this);
			if (row != old) {
				item.removeAllViews();
				item.addView(row);
			}
			item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return item;
		}
	}
}
