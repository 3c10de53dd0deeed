package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.download.adapters.AlbumDetailAdapter;

/**
 * Refreshes the AlbumDetailAdapter on failure.
 *
 * <p>A Runnable helper that runs on the main UI thread. It retrieves the adapter from the
 * enclosing DownloadDetailFragment, sets the fragment's current items on it and notifies the
 * adapter that the data has changed.</p>
 */
final class AdapterRefresher implements Runnable {
    final DownloadListCallback owner;

    AdapterRefresher(DownloadListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // With no adapter nothing happens. Otherwise the fragment's current items are set again
        // unchanged, so the list shows what it had before the failed request.
        AlbumDetailAdapter adapter = this.owner.fragment.getAlbumAdapter();

        if (adapter != null) {
            adapter.setSongs(this.owner.fragment.items);
            adapter.notifyDataSetChanged();
        }
    }
}
