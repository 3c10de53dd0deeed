/*
 * Receives searchAll answers for QingtingSearchFragment and writes straight into the fragment's
 * fields. Both paths hide the wait message, clear the searching flag and end a running refresh.
 * onListLoaded appends the items to allResults, sorts the new ones into the three typed lists and
 * posts UpdateListRunnable to the fragment's handler. onError shows a toast and redisplays
 * whatever allResults already holds in tab-0 mode.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.NiSearchAdapter;
import com.galsaza.action.qingting.ChannelListListener;
import com.galsaza.model.playlist2.ChannelItem;
import com.galsaza.model.playlist2.MediaItemBase;
import com.galsaza.model.playlist2.PlaybackItem;
import com.galsaza.model.playlist2.SimpleItem;

import java.util.List;

final class SearchCallback implements ChannelListListener {
    final QingtingSearchFragment fragment;

    SearchCallback(QingtingSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.searchMsgView.setVisibility(View.GONE);

        // Earlier answers stay in allResults, so the empty hint appears only when nothing has ever
        // been loaded.
        if (fragment.allResults == null || (fragment.allResults != null && fragment.allResults.size() <= 0)) {
            fragment.emptyHintView.setVisibility(View.VISIBLE);
        }

        fragment.searching = false;
        fragment.hasDataA = false;
        // Any exception from the toast or the adapter update is swallowed here; a null adapter,
        // though, returns before the refresh check below.
        try {
            WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.sourcemanage_iheart_search_006));
            NiSearchAdapter adapter = fragment.getSearchAdapter();
            if (null == adapter)
                return;
            adapter.setMode(0);
            adapter.setItems(fragment.allResults);
            adapter.notifyDataSetChanged();

        } catch (Exception e) {

        }
        if (fragment.listView.isRefreshing()) {
            fragment.listView.onRefreshComplete();
        }
    }

    @Override
    public void onListLoaded(List<MediaItemBase> result) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        fragment.searching = false;
        if (fragment.listView.isRefreshing()) {
            fragment.listView.onRefreshComplete();
        }
        // hasDataA reflects only this answer, not what allResults holds in total.
        if (null == result || result.size() == 0)
            fragment.hasDataA = false;
        else
            fragment.hasDataA = true;

        int size = 0;
        int start = 0;

        // Only the new slice is walked: with 10 items already stored and 5 received, start is 10,
        // size is 15, and indices 10 to 14 are sorted.
        if (null != result) {
            start = fragment.allResults.size();
            fragment.allResults.addAll(result);
            size = fragment.allResults.size();
        }
        // Walks only the items added to allResults from this response, and sorts each into the type list
        // for its class.
        for(int i = start; i < size; i++) {
            MediaItemBase item = fragment.allResults.get(i);
            // An item of none of the three classes stays only in allResults and shows up on tab 0
            // alone.
            if (item instanceof PlaybackItem) {
                fragment.typeBResults.add(item);
            } else if (item instanceof SimpleItem) {
                fragment.typeCResults.add(item);
            } else if (item instanceof ChannelItem) {
                fragment.typeEResults.add(item);
            }

        }
        // Without a handler, the wait message is hidden and the list is not redrawn.
        if(fragment.handler == null) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        } else {
            fragment.handler.post(new UpdateListRunnable(this));
        }


    }
}
