package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.download.adapters.DownloadAdapter;

/**
 * Resets the download adapter after an error.
 *
 * <p>A Runnable helper that runs on the main UI thread after a load error. It sets the adapter
 * to the downloaded-items mode, assigns the previously downloaded items, notifies the adapter
 * and finishes any running refresh.</p>
 */
final class ErrorAdapterReset implements Runnable {
    final LoadCallback owner;

    ErrorAdapterReset(LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DownloadAdapter adapter = this.owner.fragment.getDownloadAdapter();

        if (adapter != null) {
            // Mode 1 goes with downloadedItems, as elsewhere. The previously loaded items are
            // shown again in place of the failed page.
            adapter.setMode(1);
            adapter.setTasks(this.owner.fragment.downloadedItems);
            adapter.notifyDataSetChanged();
        }

        // Guarded because LoadCallback.onFailure may already have finished the refresh.
        if (this.owner.fragment.listView.isRefreshing()) {
            this.owner.fragment.listView.onRefreshComplete();
        }
    }
}
