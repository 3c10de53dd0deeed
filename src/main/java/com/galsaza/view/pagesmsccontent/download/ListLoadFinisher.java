package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.download.adapters.DownloadAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

/**
 * Shows the downloaded items in the adapter.
 *
 * <p>A Runnable helper that runs on the main UI thread. It switches the adapter to display
 * completed downloads, refreshes the list, shows the empty view if the list is empty and hides
 * the loading indicator.</p>
 */
final class ListLoadFinisher implements Runnable {
    final DownloadMainFragment fragment;

    ListLoadFinisher(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        List list = this.fragment.downloadedItems;
        DownloadAdapter adapter = this.fragment.getDownloadAdapter();

        if (adapter == null) {
            this.fragment.setEmptyState(true);
        } else {
            // Mode 1 goes with downloadedItems.
            adapter.setMode(1);
            adapter.setTasks(list);
            adapter.notifyDataSetChanged();
        }

        // The empty view is only shown here, never hidden, so a non-empty list leaves its current
        // state as it is.
        if (list.size() == 0) {
            this.fragment.updateEmptyView();
        }

        // The loading message is hidden last, after the list is drawn.
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
