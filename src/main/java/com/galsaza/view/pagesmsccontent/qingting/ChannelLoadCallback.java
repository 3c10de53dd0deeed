/*
 * PagedListener for album channel loads that resets the album fragment's loading state on both
 * outcomes. onError stops paging, hides the wait message and toasts a load failure; with no items
 * yet it also disables the preset and play buttons and sets the empty state, then reposts the
 * current items. onPageLoaded records the first reported value and a running item count, then
 * hands the page to AppendChannelsRunnable on the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.qingting.PagedListener;

import java.util.List;

final class ChannelLoadCallback implements PagedListener {
    final AlbumDetailFragment owner;

    ChannelLoadCallback(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void onError() {
        owner.resetLoading();
        owner.hasMore = false;
        owner.finishLoading();
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        String s = WAApplication.instance.getString(R.string.iheart_radio_loadfail);
        WAApplication.instance.showToast(owner.getActivity(), s);
        if (owner.items == null || owner.items.size() <= 0) {
            owner.presetButton.setEnabled(false);
            owner.playButton.setEnabled(false);
            owner.setRefreshing(true);
        }
        owner.postItems(owner.items);
    }

    @Override
    public final void onPageLoaded(int i, List list) {
        owner.resetLoading();
        owner.finishLoading();
        owner.firstCount = i;
        AlbumDetailFragment albumdetailfragment = owner;
        int j = owner.lastCount;
        int k;
        if (list == null)
            k = 0;
        else
            k = list.size();
        // lastCount grows by the page size and a null page adds 0; for example, lastCount 20 plus
        // a 10-item page gives 30.
        albumdetailfragment.lastCount = j + k;
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        // Without an adapter or a handler, the page is dropped and nothing is appended.
        if (owner.getListAdapter() != null && owner.handler != null)
            owner.handler.post(new AppendChannelsRunnable(this, list));
    }
}
