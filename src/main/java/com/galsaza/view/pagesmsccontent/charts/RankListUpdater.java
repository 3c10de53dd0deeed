/*
 * Applies a rank result that the rank callback posted, but only if the rank tab is still selected.
 * It copies the entries into rankItems, dropping any whose title contains a fixed phrase, and
 * shows that cache through the adapter.
 */
package com.galsaza.view.pagesmsccontent.charts;

import com.galsaza.model.account.EntranceItem;

import java.util.ArrayList;
import java.util.List;

final class RankListUpdater implements Runnable {
    final ChartsFragment owner;
    final List items;

    RankListUpdater(ChartsFragment chartsFragment, List list) {
        this.owner = chartsFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        int i = 0;
        if (ChartsFragment.tabMode == 1) {
            if (this.owner.rankItems != null) {
                this.owner.rankItems.clear();
                List arrayList = new ArrayList();
                while (true) {
                    int i2 = i;
                    if (i2 >= this.items.size()) {
                        break;
                    }
                    // Null entries are kept, because the title check runs only on non-null ones.
                    if (this.items.get(i2) == null || !((EntranceItem) this.items.get(i2)).title.contains("\u6700\u7f8e\u548c\u58f0\u70ed\u64ad\u699c")) {
                        arrayList.add(this.items.get(i2));
                    }
                    i = i2 + 1;
                }
                this.owner.rankItems.addAll(arrayList);
            }
            this.owner.listView.setAdapter(null);
            this.owner.adapter.reset();
            this.owner.adapter.setMode(ChartsFragment.tabMode);
            // The adapter gets the filtered cache, not the raw result.
            this.owner.adapter.setEntrances(this.owner.rankItems);
            this.owner.listView.setAdapter(this.owner.adapter);
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
