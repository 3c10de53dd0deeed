/*
 * Shows or hides the fragment's empty label based on the number of real data rows in its
 * pull-to-refresh list.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;
import android.widget.ListAdapter;

final class EmptyViewUpdater implements Runnable {

    final SingerSongsFragment fragment;

    EmptyViewUpdater(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Nothing happens before the list view exists.
        if (this.fragment.listView != null) {
            int count = 0;
            ListAdapter adapter = this.fragment.listView.getRefreshableView().getAdapter();
            if (adapter != null) {
                // When a list has headers or footers, ListView wraps the adapter it returns and
                // counts those views. So with one header, one footer and five items, getCount
                // returns 7 and count is 5.
                count = adapter.getCount()
                        - this.fragment.listView.getRefreshableView().getHeaderViewsCount()
                        - this.fragment.listView.getRefreshableView().getFooterViewsCount();
            } else {
                count = 0;
            }
            if (count > 0) {
                this.fragment.emptyLabel.setVisibility(View.GONE);
            } else {
                this.fragment.emptyLabel.setVisibility(View.VISIBLE);
            }
        }
    }
}
