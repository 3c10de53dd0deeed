// Stand-in for the bundled drag-sort list's float view manager (the controller's settings and float view hooks), written from this app's callers.
package com.views.view.dslv;

import android.graphics.Color;
import android.view.View;

/**
 * Set on the list (setFloatViewManager) and as its touch listener. Sort modes: 0 a drag starts on
 * touch down, 1 on the first move, 2 on a long press. Remove mode 1: a row flung sideways past
 * half the list width is removed instead of dropped.
 */
public abstract class FloatViewManager implements View.OnTouchListener {
	public static final int ON_DOWN = 0;
	public static final int ON_DRAG = 1;
	public static final int ON_LONG_PRESS = 2;
	public static final int FLING_REMOVE = 1;

	boolean floatVisible = true;
	boolean sortEnabled = true;
	int sortMode = ON_LONG_PRESS;
	int removeMode = FLING_REMOVE;
	int backgroundColor = Color.BLACK;
	ItemClickListener clickListener;

	/** Whether the float view is drawn under the finger; the dragged row stays in its place either way. */
	public void setFloatVisible(boolean floatVisible) {
		this.floatVisible = floatVisible;
	}

	public void setSortEnabled(boolean sortEnabled) {
		this.sortEnabled = sortEnabled;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}

	public void setRemoveMode(int removeMode) {
		this.removeMode = removeMode;
	}

	/** Background of the float view made by onCreateFloatView. */
	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setClickListener(ItemClickListener listener) {
		clickListener = listener;
	}

	public abstract void initDragHandle();

	public abstract void initFloatView();

	public abstract void initGestures();

	/** The view drawn under the finger while the row at adapter position is dragged, or null for no drag. */
	public abstract View onCreateFloatView(int position);

	public abstract void onDestroyFloatView(View floatView);
}
