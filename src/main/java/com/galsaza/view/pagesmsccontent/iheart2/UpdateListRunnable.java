/*
 * Runs on the fragment's handler after SearchCallback has merged an answer, and shows all of
 * allResults in tab-0 mode. It makes the tab header visible, which initViews had hidden, and shows
 * the empty hint when nothing has been loaded. Without an adapter it does nothing.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

import com.galsaza.listing.adapter.NiSearchAdapter;
import com.galsaza.model.playlist2.MediaItemBase;

import java.util.List;

final class UpdateListRunnable implements Runnable {

    final SearchCallback callbackOwner;

    UpdateListRunnable(SearchCallback callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    public void run() {

        NiSearchAdapter adapter = callbackOwner.fragment.getSearchAdapter();
        if (null != adapter) {
            List<MediaItemBase> list = callbackOwner.fragment.allResults;
            if (list == null || (list != null && list.size() <= 0)) {
                callbackOwner.fragment.emptyHintView.setVisibility(View.VISIBLE);
            }
            callbackOwner.fragment.radioHeaderView.setVisibility(View.VISIBLE);
            adapter.setMode(0);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }
}
