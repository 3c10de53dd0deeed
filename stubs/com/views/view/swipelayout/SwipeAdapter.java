// Stand-in for the bundled swipe layout's list adapter base, written from this app's callers.
package com.views.view.swipelayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Rows are made once by createItemView and filled for each position by bindItemView. The row's
 * SwipeLayout (id from SwipeAdapterHelper) is tracked so that open rows can be closed together.
 */
public abstract class SwipeAdapter extends BaseAdapter implements SwipeAdapterInterface {

	private final SwipeAdapterHelper helper = new SwipeAdapterHelper(this) {
	};

	public abstract View createItemView();

	public abstract void bindItemView(int position, View convertView);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : createItemView();
		View swipe = view.findViewById(helper.getSwipeLayoutId());
		if (swipe instanceof SwipeLayout) {
			if (!helper.openLayouts.contains(swipe)) {
				helper.openLayouts.add((SwipeLayout) swipe);
				((SwipeLayout) swipe).addSwipeListener(new SwipeListenerAdapter() {
					@Override
					public void onOpen(SwipeLayout layout) {
						helper.closeAllExcept(layout);
						helper.openPosition = (Integer) layout.getTag(helper.getSwipeLayoutId());
					}

					@Override
					public void onClose(SwipeLayout layout) {
						if (Integer.valueOf(helper.openPosition).equals(layout.getTag(helper.getSwipeLayoutId())))
							helper.openPosition = helper.noPosition;
					}
				});
			}
			swipe.setTag(helper.getSwipeLayoutId(), position);
		}
		bindItemView(position, view);
		return view;
	}

	/** Closes every open row. */
	public void closeAllItems() {
		helper.closeAllItems();
	}

	public void collapseItems() {
		closeAllItems();
	}

	/** True while a row is swiped open. */
	public boolean isEditMode() {
		return !helper.isOpen(helper.noPosition);
	}

	public void closeEditMode() {
		closeAllItems();
	}
}
