package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.model.download.ExtraBase;

import java.util.List;

/**
 * Passes a loaded list of downloads to the main fragment.
 *
 * <p>A Runnable helper that runs on the main UI thread.</p>
 */
final class DownloadListRunnable implements Runnable {
    final DownloadStateCallback owner;
    final List<ExtraBase> items;

    DownloadListRunnable(DownloadStateCallback owner, List<ExtraBase> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        // The list is handed over as received, with no copy or filtering; the fragment decides how
        // to show it.
        this.owner.fragment.onItemsLoaded(this.items);
    }
}
