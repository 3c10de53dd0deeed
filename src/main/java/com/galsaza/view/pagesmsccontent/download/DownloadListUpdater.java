package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Updates the album-detail list UI on success, converting each download entry into an AlbumInfo
 * and adding it to the adapter.
 *
 * <p>A Runnable helper that runs on the main UI thread. It updates the loading state of the list
 * view, sets the pull mode, shows or hides the empty view, converts the entries, filters
 * duplicates and refreshes the AlbumDetailAdapter.</p>
 */
final class DownloadListUpdater implements Runnable {
    final DownloadListCallback owner;
    final List<ExtraBase> items;

    DownloadListUpdater(DownloadListCallback owner, List<ExtraBase> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // Ends the pull animation before the mode is changed.
        if (this.owner.fragment.listView.isRefreshing())
            this.owner.fragment.listView.onRefreshComplete();

        // Example: currentPage 3 of totalPages 3 disables pulling, while currentPage 1 of 3 allows
        // pulling from the end for the next page.
        if (this.owner.fragment.currentPage >= this.owner.fragment.totalPages) {
            this.owner.fragment.listView.setMode(com.pulltorefresh.library.view.p.DISABLED);
        } else {
            this.owner.fragment.listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        }

        AlbumDetailAdapter adapter2 = this.owner.fragment.getAlbumAdapter();

        if (adapter2 != null) {
            // The empty view depends on the held list and the raw page before conversion, so a
            // page whose entries all convert to null still hides it.
            if ((this.items != null && this.items.size() != 0) || this.owner.fragment.items.size() != 0) {
                DownloadDetailFragment.hideEmptyLabel(this.owner.fragment);
            } else {
                DownloadDetailFragment.showEmptyLabel(this.owner.fragment);
            }

            ArrayList<AlbumInfo> convertedSongs = new ArrayList<AlbumInfo>();

            for (int i = 0; this.items != null && i < this.items.size(); i++) {
                AlbumInfo info = DownloadDetailFragment.toAlbumInfo(this.items.get(i));
                // Entries that convert to null are dropped.
                if (info != null)
                    convertedSongs.add(info);
            }

            // Append only items whose id is not already present.
            ArrayList<ExtraItem> filtered = new ArrayList<ExtraItem>();
            List current = this.owner.fragment.items;

            if (convertedSongs.size() > 0) {
                for (int i = 0; i < convertedSongs.size(); i++) {
                    ExtraItem candidate = (ExtraItem) convertedSongs.get(i);
                    boolean found = false;

                    // Each candidate is checked only against items already held, not against
                    // earlier candidates in the same page. Example: held ids a,b and incoming
                    // b,c,c append c twice.
                    for (int j = current.size() - 1; j >= 0; j--) {
                        if (((ExtraItem) current.get(j)).position == candidate.position) {
                            found = true;
                            break;
                        }
                    }

                    if (!found) filtered.add(candidate);
                }
            }

            // Appends to the fragment's own list in place, so the fragment and the adapter share
            // one list.
            current.addAll(filtered);
            adapter2.setSongs(current);
            adapter2.notifyDataSetChanged();

            // The loading message is hidden only when an adapter exists.
            WAApplication.instance.showMessageOnUi(this.owner.fragment.getActivity(), false, null);
        }
    }
}
