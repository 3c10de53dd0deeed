/*
 * Applies one page of chart results on handler51. It stops the refresh spinner, then either merges
 * the page into the fragment's items or replaces them. In every case it finishes by handing items
 * to the adapter and redrawing.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.view.View;

import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.DeviceTrack;

import java.util.ArrayList;
import java.util.List;

final class ChartsResultRunnable implements Runnable {

    final ChartsDataCallback callback;
    final List list;

    ChartsResultRunnable(ChartsDataCallback callback, List list) {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        callback.fragment.listView.onRefreshComplete();
        // Runs when the page has entries or when this is a follow-up page (offset not 0). An empty
        // first page leaves items and the empty layout untouched.
        if (this.list != null && this.list.size() != 0 || this.callback.fragment.offset != 0) {
            this.callback.fragment.emptyLayout.setVisibility(View.GONE);
            // If items already exist, the page is merged into them; otherwise the page list itself
            // becomes items.
            if (callback.fragment.items != null && callback.fragment.items.size() > 0) {
                // append only tracks whose id is not in the list yet
                List<DeviceModelBase> newItems = new ArrayList<>();
                // Example: items [A, B] and page [B, C] append only C. Entries that are not
                // DeviceTrack are dropped from the page, and each one is compared against every
                // current item.
                for (Object ref : this.list) {
                    DeviceModelBase deviceModel = (DeviceModelBase) ref;
                    if (deviceModel instanceof DeviceTrack) {
                        boolean hasSameItem = false;
                        int deviceModelIndex = 0;
                        // The size is read once before the scan. New tracks are added only after
                        // the whole page is checked, so each page entry is compared only with
                        // items as they were before this page.
                        for (int itemsSize = callback.fragment.items.size(); deviceModelIndex < itemsSize; deviceModelIndex++) {
                            ref = callback.fragment.items.get(deviceModelIndex);
                            if ((ref instanceof DeviceTrack) && (((DeviceTrack) ref).id.equals(((DeviceTrack) deviceModel)
                                    .id))) {
                                hasSameItem = true;
                                break;
                            }
                        }

                        if (!hasSameItem) {
                            newItems.add(deviceModel);
                        }
                    }
                }
                callback.fragment.items.addAll(newItems);
            } else {
                // The received list object is stored as is, so later merges add to this same list.
                callback.fragment.items = this.list;
            }
        }
        // Runs even when the branch above was skipped, so an empty first page still gives the
        // adapter the current items, which may be null.
        callback.fragment.adapter.setItems(callback.fragment.items);
        callback.fragment.adapter.notifyDataSetChanged();
    }
}
