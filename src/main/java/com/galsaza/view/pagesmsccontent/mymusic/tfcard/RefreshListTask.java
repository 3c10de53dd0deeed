/*
 * Puts a new row list into UsbMediaListFragment's adapter, after ending any pull in progress.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class RefreshListTask implements Runnable {
    final UsbMediaListFragment fragment;
    final List items;

    RefreshListTask(UsbMediaListFragment usbMediaListFragment, List list) {
        this.fragment = usbMediaListFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        // Ends the pull of a load-more before the rows change.
        if (this.fragment.listView != null && this.fragment.listView.isRefreshing())
            this.fragment.listView.onRefreshComplete();
        AlbumDetailAdapter albumDetailAdapter = this.fragment.getAdapter();
        // Without an adapter the new list is dropped.
        if (albumDetailAdapter != null) {
            albumDetailAdapter.setSongs(this.items);
            albumDetailAdapter.notifyDataSetChanged();
            // The adapter is fetched again and notified a second time when its data list is null
            // or non-empty and WAApplication has an active device. An empty list, or no active
            // device, skips that second notify.
            AlbumDetailAdapter currentAdapter = this.fragment.getAdapter();
            if (currentAdapter != null) {
                List<AlbumInfo> dataList = currentAdapter.getSongs();
                if ((dataList == null || dataList.size() > 0) && WAApplication.instance.activeDevice != null) {
                    currentAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
