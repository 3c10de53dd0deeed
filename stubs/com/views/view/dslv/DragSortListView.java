// Stand-in for the bundled drag-sort list view (DSLV), written from this app's callers.
package com.views.view.dslv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged: its FloatViewManager starts a drag (startDrag), the float
 * view then follows the finger and the drag listener hears each row it passes; let go, the drop
 * listener gets (from, to) in adapter positions and the caller reorders its data. With
 * setSwitchItemNow(true) every row passed is dropped on at once. As in the library, each row the
 * adapter makes is shown inside an item view of its own (the list's child), whose one child it is.
 */
public class DragSortListView extends ListView {
	private FloatViewManager floatViewManager;
	private h dragListener;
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
	private View hiddenRow;

	public DragSortListView(Context context) {
		super(context);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private ListAdapter inputAdapter;

	@Override
	public void setAdapter(ListAdapter adapter) {
		inputAdapter = adapter;
		super.setAdapter(adapter == null ? null : new ItemWrapper(adapter));
	}

	/** The adapter the caller set (the list shows its rows through the item wrapper). */
	@Override
	public ListAdapter getAdapter() {
		return inputAdapter;
	}

	/** The list's child for one row: the row the adapter made is its only child. */
	static final class ItemView extends FrameLayout {
		ItemView(Context context) {
			super(context);
		}
	}

	/** Hands the caller's rows to the list, each inside an ItemView, and passes its changes on. */
	static final class ItemWrapper extends BaseAdapter {
		final ListAdapter adapter;

		ItemWrapper(ListAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemView item = convertView instanceof ItemView ? (ItemView) convertView : new ItemView(parent.getContext());
			View old = item.getChildCount() > 0 ? item.getChildAt(0) : null;
			View row = adapter.getView(position, old, item);
			if (row != old) {
				item.removeAllViews();
				item.addView(row);
			}
			return item;
		}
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

	public void setDragListener(h listener) {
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
		if (!floatViewManager.floatVisible && row != null) {
			row.setVisibility(View.INVISIBLE);
			hiddenRow = row;
		}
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
		if (hiddenRow != null) {
			hiddenRow.setVisibility(View.VISIBLE);
			hiddenRow = null;
		}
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
				dragListener.a(srcPos, to);
			}
			if (switchItemNow && dropListener != null && to != srcPos) {
				dropListener.a_(srcPos, to);
				srcPos = to;
			}
		}
	}

	/** The manager sees every touch, also those that a row's own buttons take. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (floatViewManager != null && !dragging) {
			floatViewManager.onTouch(this, ev);
		}
		return super.dispatchTouchEvent(ev);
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
				dropListener.a_(srcPos, targetPos);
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
		if (mFloatView != null) {
			canvas.save();
			canvas.translate(mFloatLoc.x, mFloatLoc.y);
			mFloatView.draw(canvas);
			canvas.restore();
		}
	}
}
