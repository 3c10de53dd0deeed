/*
 * Receives paged load results for AlbumDetailFragment, ends the loading and refresh UI, and hands
 * items on to the handler.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.PagedListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.o.QingtingItem;

import java.util.List;

final class SearchLoadCallback implements PagedListener {
    final AlbumDetailFragment fragment;

    SearchLoadCallback(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageLoaded(int requestedCount, List<QingtingItem> items) {
        AlbumDetailFragment.hideLoading(this.fragment);
        this.fragment.stopRefreshing();
        // loadedCount grows by each page's size, for example 20 plus a page of 20 gives 40, so
        // items must not be null here.
        this.fragment.requestedCount = requestedCount;
        this.fragment.loadedCount += items.size();
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        // Without an adapter or handler the page is dropped, though both counts are already
        // updated.
        if (this.fragment.getListAdapter() != null && this.fragment.handler != null) {
            this.fragment.handler.post(new ApplyResultsTask(this, items));
        }
    }

    @Override
    public final void onError() {
        AlbumDetailFragment.hideLoading(this.fragment);
        // Clearing refreshing keeps pageNumber unchanged, so the next load-more requests the same
        // page again.
        this.fragment.refreshing = false;
        this.fragment.stopRefreshing();
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        WAApplication.instance.showToast(this.fragment.getActivity(), WAApplication.instance.getString(R.string.iheart_radio_loadfail));
        // Controls are disabled only when nothing has been loaded yet; earlier pages stay usable.
        if (this.fragment.items == null || this.fragment.items.size() <= 0) {
            this.fragment.presetImage.setEnabled(false);
            this.fragment.playButton.setEnabled(false);
            AlbumDetailFragment.showEmptyState(this.fragment);
        }
        // The adapter is still refreshed with the current list, which may be null.
        AlbumDetailFragment target = this.fragment;
        List list = this.fragment.items;
        if (target.handler != null) {
            target.handler.post(new UpdateAdapterTask(target, list));
        }
    }
}
