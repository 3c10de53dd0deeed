/*
 * Receives the replies to a tab-two channel search. onListLoaded appends a non-empty page to
 * typeCResults, sets hasDataC and posts TabTwoRefreshTask, which draws the list in mode 2. onError
 * hides the wait message, shows the list, clears hasDataC, toasts an error and redraws whatever
 * typeCResults already holds. Both paths call onSearchFinished and end the pull-to-refresh state.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qingting.ChannelListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.NiSearchAdapter;
import com.galsaza.model.playlist2.MediaItemBase;

import java.util.List;

final class TabTwoLoadCallback
        implements ChannelListListener {
    final QingtingSearchFragment owner;

    TabTwoLoadCallback(QingtingSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onError() {
        WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        this.owner.listView.setVisibility(View.VISIBLE);
        this.owner.searchMsgView.setVisibility(View.GONE);
        // The empty hint appears only when no earlier results are held, so a failed later page
        // keeps what is already listed.
        if ((this.owner.typeCResults == null) || ((this.owner.typeCResults != null) && (this.owner.typeCResults.size() <= 0))) {
            this.owner.emptyHintView.setVisibility(View.VISIBLE);
        }
        QingtingSearchFragment.onSearchFinished(this.owner);
        this.owner.hasDataC = false;
        // Any exception from the toast or adapter update is caught and ignored, so the refresh
        // handling below still runs.
        try {
            WAApplication.instance.showToast(this.owner.getActivity(),
                    WAApplication.instance.getResources().getString(R.string.sourcemanage_iheart_search_006));
            NiSearchAdapter adapter = this.owner.getSearchAdapter();
            if (adapter == null) {
                return;
            }
            adapter.setMode(2);
            adapter.setItems(this.owner.typeCResults);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        if (this.owner.listView.isRefreshing()) {
            this.owner.listView.onRefreshComplete();
        }
    }

    @Override
    public final void onListLoaded(List<MediaItemBase> list) {
        QingtingSearchFragment.onSearchFinished(this.owner);
        if (this.owner.listView.isRefreshing()) {
            this.owner.listView.onRefreshComplete();
        }
        if ((list != null) && (list.size() != 0)) {
            // addAll appends, so results build up across pages. typeCResults must already exist
            // when a reply arrives.
            this.owner.typeCResults.addAll(list);
            this.owner.hasDataC = true;
        } else {
            this.owner.hasDataC = false;
        }
        // Without a handler only the wait message is dismissed, and the list is not redrawn.
        if (this.owner.handler == null) {
            WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
        } else {
            this.owner.handler.post(new TabTwoRefreshTask(this));
        }
    }
}
