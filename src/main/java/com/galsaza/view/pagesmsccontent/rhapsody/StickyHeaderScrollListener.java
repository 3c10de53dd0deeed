/*
 * Keeps PlaylistsFragment's pinned section title in step with the list. When the first visible row
 * changes, the title shows that row's section label. When the next row opens a new section, the
 * title is shifted up by the amount that row's header overlaps it. selectedIndex carries the
 * previous first visible position between calls.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

final class StickyHeaderScrollListener implements AbsListView.OnScrollListener {
	final PlaylistsFragment owner;

	StickyHeaderScrollListener(PlaylistsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		Log.i("RHAPSODY", "onScroll....   firstVisibleItem:" + firstVisibleItem + "       lastFirstVisibleItem:" + owner.selectedIndex);
		// With no playlists there are no sections to show.
		if (( owner.playlists == null) || ( owner.playlists.size() == 0)) {
			return;
		}
		// visibleItemCount is reused to hold the section char of the first visible item. Its
		// visible-count value is not used.
		visibleItemCount = owner.getSectionChar(firstVisibleItem);
		int j = owner.getSectionChar(firstVisibleItem + 1);
		// This is the position where the next row's section starts, and it equals firstVisibleItem
		// + 1 only when that row opens a new section.
		int i = owner.findSectionPosition(j);
		Log.i("RHAPSODY", "section:" + (char)visibleItemCount + "   nextSection:" + (char)j + "  nextSecPosition:" + i);
		if (firstVisibleItem != owner.selectedIndex) {
			Log.i("RHAPSODY", "firstVisibleItem != lastFirstVisibleItem");
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)owner.titleLayout.getLayoutParams();
			// A new first row resets any earlier upward shift before the title text changes.
			layoutParams.topMargin = 0;
			owner.titleLayout.setLayoutParams(layoutParams);
			owner.catalogTitle.setText(owner.playlists.get(owner.findSectionPosition(visibleItemCount)).getDescription());
		}
		// Push the sticky section title up while the next section header scrolls under it
		if (i == firstVisibleItem + 1) {
			Log.i("RHAPSODY", "nextSecPosition == firstVisibleItem + 1");
			View childView = view.getChildAt(0);
			if (childView != null) {
				j = owner.titleLayout.getHeight();
				int k = childView.getBottom();
				ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams)owner.titleLayout.getLayoutParams();
				Log.i("RHAPSODY", "titleHeight:" + j + "       bottom:" + k);
				if (k < j) {
					// Example: a title height of 40 and a first child bottom of 25 give topMargin
					// -15, lifting the title 15 px. Once the bottom reaches 40 the margin returns
					// to 0.
					titleParams.topMargin = k - j;
					owner.titleLayout.setLayoutParams(titleParams);
				} else if (titleParams.topMargin != 0) {
					titleParams.topMargin = 0;
					owner.titleLayout.setLayoutParams(titleParams);
				}
			}
		}
		owner.selectedIndex = firstVisibleItem;
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
