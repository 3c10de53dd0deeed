/*
 * Merges one page of stations from StationsCallback into the entry stations fragment's list on the
 * handler thread and then redraws. It sets hasMore from the page and the reported total, and drops
 * stations that are already listed.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.model.o.QingtingItem;

import java.util.ArrayList;
import java.util.List;

final class ListUpdateTask implements Runnable {
    final List items;
    final StationsCallback owner;

    ListUpdateTask(StationsCallback owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // An empty page stops paging, and shows the empty state only when no stations are listed.
        if (this.items == null || this.items.size() <= 0) {
            this.owner.owner.hasMore = false;
            this.owner.owner.setLoading(this.owner.owner.stations == null || this.owner.owner.stations.size() <= 0);
        } else {
            this.owner.owner.hasMore = true;
            this.owner.owner.setLoading(false);
        }

        // The first page adopts the received list object as the fragment's stations, so later
        // pages are added into that same list.
        if (this.owner.owner.stations == null) {
            this.owner.owner.stations = this.items;
        } else {
            if (items != null) {
                // append only stations whose url and title are not listed yet
                int number = this.items.size();
                List newList = new ArrayList();
                // endIndex is fixed before the loop, so only stations listed before this page are
                // compared, and two equal entries inside one page are both kept. Example: with A
                // and B listed, a page of B and C adds only C.
                int endIndex = this.owner.owner.stations.size();

                for (int i = 0; i < number; i++) {
                    boolean match = true;
                    QingtingItem info = (QingtingItem) items.get(i);
                    int begin = 0;

                    while (begin < endIndex) {
                        QingtingItem item = this.owner.owner.stations.get(begin);
                        if (item.url.equals(info.url) && item.title.equals(info.title)) {
                            match = false;
                            break;
                        }
                        begin++;
                    }
                    if (match == true) {
                        newList.add(info);
                    }
                }
                this.owner.owner.stations.addAll(newList);
            }
        }

        // Paging stops once the list holds at least total stations: with a total of 20 and 20
        // listed, hasMore becomes false even after a full page.
        if (this.owner.owner.total <= (this.owner.owner.stations == null ? 0 : this.owner.owner.stations.size())) {
            this.owner.owner.hasMore = false;
        }

        this.owner.owner.adapter.setStations(this.owner.owner.stations);
        this.owner.owner.adapter.notifyDataSetChanged();
    }
}
