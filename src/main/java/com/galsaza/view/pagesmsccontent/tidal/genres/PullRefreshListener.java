/*
 * Listener on a TidalTabsFragment's PullToRefreshLayout. Method a calls TidalTabsFragment.noop and
 * completes the refresh. Method b completes load-more and then asks the owner to load the selected
 * tab again.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;
import com.galsaza.browse.adapter.TidalAlbumAdapter;
import com.galsaza.model.tidal.PlaybackInfo;

final class PullRefreshListener implements e {
    final TidalTabsFragment owner;

    PullRefreshListener(TidalTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(PullToRefreshLayout layout) {
        TidalTabsFragment.noop();
        layout.refreshCompleted();
        if (this.owner.adapter != null) {
            TidalAlbumAdapter adapter = this.owner.adapter;
        }

    }

    @Override
    public final void b(PullToRefreshLayout layout) {
        // Completion is signalled before loadTab is called, so the layout does not wait for the
        // request.
        layout.loadmoreCompleted();
        // selectedTab chooses which of the first three items supplies the codec and which running
        // total is passed. For example, selectedTab 1 uses items.get(1).codec with secondTotal,
        // and any other value loads nothing.
        if (this.owner.selectedTab == 0) {
            this.owner.loadTab(this.owner.items.get(0).codec, this.owner.type, this.owner.firstTotal);
        } else if (this.owner.selectedTab == 1) {
            this.owner.loadTab(this.owner.items.get(1).codec, this.owner.type, this.owner.secondTotal);
        } else if (this.owner.selectedTab == 2) {
            this.owner.loadTab(this.owner.items.get(2).codec, this.owner.type, this.owner.thirdTotal);
        }

    }
}
