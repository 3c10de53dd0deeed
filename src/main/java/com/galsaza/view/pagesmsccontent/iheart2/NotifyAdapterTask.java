/*
 * Redraws the owner's search results by calling notifyDataSetChanged on its adapter. It does
 * nothing when the list view or the adapter is missing.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.NiSearchAdapter;

final class NotifyAdapterTask implements Runnable {
    final QingtingSearchFragment owner;

    NotifyAdapterTask(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.listView != null) {
            NiSearchAdapter adapter = this.owner.getSearchAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
