/*
 * Click listener for the owner's menu list that passes the clicked position and the matching entry
 * of the owner's sourceItems to onMenuItemClicked.
 */
package com.galsaza.view.pagesmsccontent;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class ListItemClickListener implements AdapterView.OnItemClickListener {
	ListItemClickListener(MenuContentLeftFragment owner) {
		super();

		this.owner = owner;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		ListView listView = this.owner.menuList;
		// The adapter position is used directly as an index into sourceItems.
		MenuContentLeftFragment.onMenuItemClicked(this.owner, index, this.owner.sourceItems.get(index));
	}

	final MenuContentLeftFragment owner;
}
