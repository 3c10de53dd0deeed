/*
 * Handles taps in ShutdownTimerPopup's list while the popup has a current adapter. It passes the
 * header-adjusted index and the adapter's items to the popup's click listener, and then decides
 * whether the popup closes.
 */
package com.galsaza.view.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.MenuListAdapter;
import com.galsaza.model.ContentType;

final class ItemClickHandler implements AdapterView.OnItemClickListener {
	final ShutdownTimerPopup dialog;

	ItemClickHandler(ShutdownTimerPopup p) {
		super();
		this.dialog = p;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		MenuListAdapter listAdapter = this.dialog.currentAdapter();
		if (listAdapter != null) {
			// Tapping the cancel view closes the popup instead of selecting an item.
			if (v == dialog.cancelView) {
				dialog.dismiss();
			} else if (dialog.clickListener != null){
				int headerCount = dialog.list.getHeaderViewsCount();
				// List positions include header rows: with one header, position 3 is item 2, and a
				// tap on the header gives a negative index and is ignored.
				if (position - headerCount >= 0) {
					dialog.clickListener.onItemClick(position - headerCount,
							listAdapter.getItems());
					// Entries of type SEARCH or OTHER keep the popup open after the callback;
					// every other type closes it.
					if (listAdapter.getItems().get(position - headerCount).type != ContentType.SEARCH &&
							( listAdapter.getItems().get(position - headerCount).type != ContentType.OTHER ) ) {
						dialog.dismiss();
					}
				}
			}
		}
	}
}
