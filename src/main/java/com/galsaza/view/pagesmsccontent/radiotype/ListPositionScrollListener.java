/*
 * Tracks the visible row range of the search list and, when scrolling settles, asks the fragment
 * to load icons for that range.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.AbsListView;

final class ListPositionScrollListener implements AbsListView.OnScrollListener {

    final RadioSearchFragment owner;

    ListPositionScrollListener(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                               final int totalItemCount) {
        // stationsPageSize receives the first visible index and songsPageSize one past the last
        // visible one; e.g. first 5 with 8 visible gives 5 and 13.
        this.owner.stationsPageSize = firstVisibleItem;
        this.owner.songsPageSize = firstVisibleItem + visibleItemCount;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // The adapter is marked dirty on every scroll state change, idle included.
        this.owner.getResultAdapter().dirty = true;
        // The visible range is loaded only when scrolling stops.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            this.owner.loadVisibleIcons(this.owner.stationsPageSize, this.owner.songsPageSize);
        }
    }
}
