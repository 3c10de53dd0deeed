/*
 * Applies a genre result that the genre callback posted, but only if the genre tab is still
 * selected. It groups the channels by parentName into one PlaylistItems per parent, caches the
 * groups in genreItems and hands them to the adapter.
 */
package com.galsaza.view.pagesmsccontent.charts;

import com.galsaza.model.playlist.Channel;
import com.galsaza.model.playlist.PlaylistItems;

import java.util.ArrayList;
import java.util.List;

final class GenreGroupUpdater implements Runnable {
    final ChartsFragment owner;
    final PlaylistItems group;

    GenreGroupUpdater(ChartsFragment chartsFragment, PlaylistItems playlistItems) {
        this.owner = chartsFragment;
        this.group = playlistItems;
    }

    @Override
    public final void run() {
        if (ChartsFragment.tabMode == 3) {
            this.owner.listView.setAdapter(null);
            this.owner.adapter.reset();
            this.owner.adapter.setMode(ChartsFragment.tabMode);
            // Group the channels by genre, keeping the order of first appearance
            List<PlaylistItems> arrayList = new ArrayList<>();
            // A null result still rebuilds the list, with no groups, and leaves the cache
            // unchanged.
            if (this.group != null) {
                for (int i = 0; i < this.group.items.size(); i++) {
                    Channel channel = this.group.items.get(i);
                    int groupIndex;
                    for (groupIndex = 0; groupIndex < arrayList.size(); groupIndex++) {
                        // Each group's first channel carries the group's parent name. Parents A,
                        // B, A give the groups [ch1, ch3] and [ch2].
                        if (arrayList.get(groupIndex).items.size() > 0
                                && channel.parentName.equals(arrayList.get(groupIndex).items.get(0).parentName)) {
                            arrayList.get(groupIndex).items.add(channel);
                            break;
                        }
                    }
                    // The index reaches the group count only when no group matched, because a
                    // match breaks out of the loop early.
                    if (groupIndex >= arrayList.size()) {
                        PlaylistItems playlistItems = new PlaylistItems();
                        playlistItems.items.add(channel);
                        arrayList.add(playlistItems);
                    }
                }
                if (this.owner.genreItems != null) {
                    this.owner.genreItems.clear();
                    this.owner.genreItems.addAll(arrayList);
                }
            }
            // The adapter receives the local list, not the cache.
            this.owner.adapter.setGroups(arrayList);
            this.owner.listView.setAdapter(this.owner.adapter);
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
