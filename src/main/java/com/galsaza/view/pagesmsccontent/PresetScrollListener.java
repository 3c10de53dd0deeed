package com.galsaza.view.pagesmsccontent;

import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Scroll listener for the preset list; reads the visible range once scrolling stops.
 */
final class PresetScrollListener implements AbsListView.OnScrollListener {

    /** Containing menu fragment */
    final MusicSelectFragment owner;

    /** List view to be listened to for scrolling */
    final ListView listView;

    /**
     * Creates a scroll listener
     *
     * @param owner      containing menu fragment
     * @param listView   list view to be listened to for scrolling
     */
    PresetScrollListener(MusicSelectFragment owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public final void onScroll(
            AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Work happens only once the list settles into SCROLL_STATE_IDLE, not during touch
        // scrolling or a fling. The list must have an adapter by then, since its count is read
        // here.
        if (scrollState == SCROLL_STATE_IDLE) {
            // the positions are read but not used any further
            final int first = listView.getFirstVisiblePosition(), 
            		last = listView.getLastVisiblePosition(), 
            		count = listView.getAdapter().getCount();
        }
    }
}
