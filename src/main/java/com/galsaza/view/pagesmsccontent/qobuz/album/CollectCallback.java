/*
 * Result listener for a collect request. On success or failure it posts the matching task to the
 * fragment's handler, and it carries the item name that those tasks put in their toast.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class CollectCallback implements ListListener {
    final AlbumDetailFragment fragment;
    final String name;

    CollectCallback(AlbumDetailFragment owner, String str) {
        this.fragment = owner;
        this.name = str;
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onListLoaded(List<DeviceModelBase> values) {
        // When the handler is null nothing is posted, so no event is published and no toast is
        // shown for this result.
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new CollectSuccessTask(this));
        }
    }

    @Override // com.galsaza.action.qobuz.ListListener
    public final void onError() {
        if (this.fragment.handler != null) {
            this.fragment.handler.post(new CollectFailedTask(this));
        }
    }
}
