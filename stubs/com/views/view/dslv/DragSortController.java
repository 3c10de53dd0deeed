// Stand-in for the bundled drag-sort list's DragSortController (starts drags from touches, makes the float view), written from this app's callers.
package com.views.view.dslv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/** The whole row is the drag handle. Call the three init methods before setting it on the list. */
public class DragSortController extends FloatViewManager {
	protected final DragSortListView listView;
	private GestureDetector detector;
	private int touchSlop;
	private ImageView floatImage;
	private Bitmap floatBitmap;
	private boolean started;
	private long lastEventTime = -1;
	private int lastAction = -1;

	public DragSortController(DragSortListView listView) {
		this.listView = listView;
	}

	/** The handle is the whole row; a drag in sort mode 1 starts after the touch slop. */
	@Override
	public void initDragHandle() {
		touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
	}

	@Override
	public void initFloatView() {
		floatImage = new ImageView(listView.getContext());
	}

	@Override
	public void initGestures() {
		detector = new GestureDetector(listView.getContext(), new Gestures());
		detector.setIsLongpressEnabled(true);
	}

	/** Fed by the list for every touch; a second call for the same event (as its touch listener) is skipped. */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getEventTime() == lastEventTime && event.getActionMasked() == lastAction) {
			return false;
		}
		lastEventTime = event.getEventTime();
		lastAction = event.getActionMasked();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			started = false;
		}
		if (detector != null && listView.isDragEnabled() && !listView.isDragging()) {
			detector.onTouchEvent(event);
		}
		return false;
	}

	/** Starts dragging the row at adapter position; delta is the touch point inside the row. */
	public boolean startDrag(int position, int deltaX, int deltaY) {
		return sortEnabled && listView.startDrag(position, deltaX, deltaY);
	}

	/** A picture of the row on the float background colour. */
	@Override
	public View onCreateFloatView(int position) {
		View row = listView.getChildAt(listView.getHeaderViewsCount() + position - listView.getFirstVisiblePosition());
		if (row == null || row.getWidth() == 0 || row.getHeight() == 0) {
			return null;
		}
		floatBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(floatBitmap));
		if (floatImage == null) {
			initFloatView();
		}
		floatImage.setBackgroundColor(backgroundColor);
		floatImage.setImageBitmap(floatBitmap);
		floatImage.setLayoutParams(new ViewGroup.LayoutParams(row.getWidth(), row.getHeight()));
		return floatImage;
	}

	@Override
	public void onDestroyFloatView(View floatView) {
		if (floatBitmap != null) {
			floatImage.setImageDrawable(null);
			floatBitmap.recycle();
			floatBitmap = null;
		}
	}

	private void startAt(MotionEvent e) {
		int x = (int) e.getX();
		int y = (int) e.getY();
		int listPosition = listView.pointToPosition(x, y);
		int position = listPosition - listView.getHeaderViewsCount();
		if (started || listPosition == AdapterView.INVALID_POSITION || listView.getAdapter() == null
				|| position < 0 || position >= listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount()) {
			return;
		}
		View row = listView.getChildAt(listPosition - listView.getFirstVisiblePosition());
		started = true;
		startDrag(position, x - row.getLeft(), y - row.getTop());
	}

	private final class Gestures extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			if (sortMode == ON_DOWN) {
				startAt(e);
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if (sortMode == ON_DRAG && e1 != null && Math.hypot(e2.getX() - e1.getX(), e2.getY() - e1.getY()) > touchSlop) {
				startAt(e1);
			}
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			if (sortMode == ON_LONG_PRESS) {
				startAt(e);
			}
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			int listPosition = listView.pointToPosition((int) e.getX(), (int) e.getY());
			if (clickListener != null && listPosition != AdapterView.INVALID_POSITION) {
				clickListener.onItemClick(listPosition);
			}
			return false;
		}
	}
}
