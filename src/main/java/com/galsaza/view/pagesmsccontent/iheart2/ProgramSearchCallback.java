/*
 * Receives the Qingting program search result for QingtingSearchFragment. A loaded page is
 * appended to typeEResults and handed to SearchResultUpdater on the fragment's handler. An error
 * shows a toast and redisplays whatever results were gathered before. Both paths call
 * onSearchFinished, and hasDataD records whether the last call brought items.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.ChannelListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.NiSearchAdapter;
import com.galsaza.model.playlist2.MediaItemBase;

import java.util.List;

final class ProgramSearchCallback implements ChannelListListener {

    final QingtingSearchFragment owner;

    ProgramSearchCallback(QingtingSearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        owner.listView.setVisibility(View.VISIBLE);
        owner.searchMsgView.setVisibility(View.GONE);
        // The empty hint shows only when no earlier page left results behind.
        if (owner.typeEResults == null || owner.typeEResults.size() <= 0) {
            owner.emptyHintView.setVisibility(View.VISIBLE);
        }
        QingtingSearchFragment.onSearchFinished(owner);
        owner.hasDataD = false;

        NiSearchAdapter adapter;
        try {
            WAApplication.instance.showToast(owner.getActivity(), WAApplication.instance.getResources().getString(R.string.sourcemanage_iheart_search_006));
            // A null adapter returns here, which skips the pull-to-refresh completion below. Any
            // exception from the toast or the adapter calls is ignored.
            adapter = owner.getSearchAdapter();
            if (adapter == null) {
                return;
            }
            adapter.setMode(3);
            adapter.setItems(owner.typeEResults);
            adapter.notifyDataSetChanged();
        } catch (Exception exception) {
        }
        if (owner.listView.isRefreshing()) {
            owner.listView.onRefreshComplete();
        }
    }

    @Override
    public final void onListLoaded(List<MediaItemBase> list) {
        QingtingSearchFragment.onSearchFinished(owner);
        if (owner.listView.isRefreshing()) {
            owner.listView.onRefreshComplete();
        }
        // Results accumulate across pages, so typeEResults must be non-null here. An empty or null
        // page adds nothing and clears hasDataD.
        if (list != null && list.size() != 0) {
            owner.typeEResults.addAll(list);
            owner.hasDataD = true;
        } else {
            owner.hasDataD = false;
        }
        // Without a handler the list is not updated, and only the wait message is hidden.
        if (owner.handler == null) {
            WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);

        } else {
            owner.handler.post(new SearchResultUpdater(this));
        }
    }
}
