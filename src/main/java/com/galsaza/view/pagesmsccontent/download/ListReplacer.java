package com.galsaza.view.pagesmsccontent.download;

import android.view.View;
import com.galsaza.download.adapters.DownloadAdapter;
import com.galsaza.model.download.ExtraBase;

import java.util.List;

/**
 * Replaces the unfinished items list and updates the download adapter mode to display the list
 * of active downloads.
 *
 * <p>A Runnable helper that runs on the main UI thread. It clears any existing unfinished items,
 * adds the newly provided items, manages the footer visibility, switches the adapter to
 * downloading mode and then notifies the fragment.</p>
 */
final class ListReplacer implements Runnable {
    final DownloadMainFragment fragment;
    final List<ExtraBase> items;

    ListReplacer(DownloadMainFragment fragment, List<ExtraBase> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        DownloadAdapter adapter = this.fragment.getDownloadAdapter();

        // Clears and refills the fragment's existing list in place, so anything holding that list
        // sees the new contents.
        if (this.fragment.unfinishedItems != null)
            this.fragment.unfinishedItems.clear();

        this.fragment.unfinishedItems.addAll(this.items);

        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The footer shows only while unfinished
        // items exist.
        if (this.fragment.unfinishedItems == null || this.fragment.unfinishedItems.size() == 0) {
            this.fragment.footerView.setVisibility(View.GONE);
        } else {
            this.fragment.footerView.setVisibility(View.VISIBLE);
        }

        // Mode 2 goes with unfinishedItems. The fragment is notified only after the adapter has
        // its new data.
        adapter.setMode(2);
        adapter.setTasks(this.fragment.unfinishedItems);
        adapter.notifyDataSetChanged();
        this.fragment.updateEmptyView();
    }
}
