// Stand-in for the bundled drag-sort list view as used by the play queue: the same widget with its own controller and a remove listener.
package com.views.view.dslv.back;

import android.content.Context;
import android.util.AttributeSet;

import com.views.view.dslv.DragSortController;

/** Rows drag after a long press; a row flung sideways past half the width goes to the remove listener. */
public class DragSortListView extends com.views.view.dslv.DragSortListView {
	private RemoveListener removeListener;

	public DragSortListView(Context context) {
		this(context, null);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		DragSortController controller = new DragSortController(this);
		controller.initDragHandle();
		controller.initFloatView();
		controller.initGestures();
		setFloatViewManager(controller);
	}

	public void setRemoveListener(RemoveListener listener) {
		removeListener = listener;
	}

	@Override
	protected boolean removeOnDrop(int which) {
		if (removeListener == null) {
			return false;
		}
		removeListener.remove(which);
		return true;
	}
}
