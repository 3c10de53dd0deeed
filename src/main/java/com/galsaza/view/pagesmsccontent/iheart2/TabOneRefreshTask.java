/*
 * Runs on the owner's handler after TabOneLoadCallback has stored a page. It shows the tab header,
 * shows the empty hint when typeBResults is null or empty, and gives the whole list to the adapter
 * in mode 1, then redraws and dismisses the wait message. With no adapter, it only dismisses the
 * wait message.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;
import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.NiSearchAdapter;

import java.util.List;

final class TabOneRefreshTask implements Runnable {
    final TabOneLoadCallback parent;

    TabOneRefreshTask(TabOneLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        NiSearchAdapter adapter = this.parent.owner.getSearchAdapter();
        if (adapter == null) {
            WAApplication.instance.showMessageOnUi(this.parent.owner.getActivity(), false, null);
        } else {
            List results = this.parent.owner.typeBResults;
            this.parent.owner.radioHeaderView.setVisibility(View.VISIBLE);
            if ((results == null) || (results.size() <= 0)) {
                this.parent.owner.emptyHintView.setVisibility(View.VISIBLE);
            }
            adapter.setMode(1);
            adapter.setItems(results);
            adapter.notifyDataSetChanged();
            WAApplication.instance.showMessageOnUi(this.parent.owner.getActivity(), false, null);
        }
    }
}
