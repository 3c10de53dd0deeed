/*
 * Applies a finished delete to UsbMediaListFragment. It removes the row at the callback's position
 * from the owner's items, schedules ClosePageTask when no items remain, and pushes the shortened
 * list to the adapter.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.download.adapters.AlbumDetailAdapter;

final class RemoveItemTask implements Runnable {
    final DeleteResultCallback callback;

    RemoveItemTask(DeleteResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The position must be a valid index of items, or remove throws IndexOutOfBoundsException.
        this.callback.owner.items.remove(this.callback.position);
        if (this.callback.owner.items == null || this.callback.owner.items.size() <= 0) {
            // The close is posted rather than called, so the adapter update below runs before the
            // page is popped.
            this.callback.owner.handler.post(new ClosePageTask(this));
        }
        AlbumDetailAdapter albumAdapter = this.callback.owner.getAdapter();
        if (albumAdapter != null) {
            albumAdapter.setSongs(this.callback.owner.items);
            albumAdapter.notifyDataSetChanged();
        }
    }
}
