/*
 * After a successful delete, it removes the row at the stored list position from the fragment's
 * items. It posts a runnable for the empty case and gives the list back to the adapter.
 */
package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.download.adapters.AlbumDetailAdapter;

final class RemoveCompletedRunnable implements Runnable {

    final DeleteResultCallback callback;

    RemoveCompletedRunnable(DeleteResultCallback c) {
        callback = c;
    }

    @Override
    public final void run() {
        // remove(int) removes by index, not by object; an index past the end throws.
        callback.fragment.items.remove(callback.position);
        if (callback.fragment.items == null || callback.fragment.items.size() <= 0) {
            callback.fragment.handler.post(new ClearItemsRunnable(this));
        }
        AlbumDetailAdapter adapter = callback.fragment.getAlbumAdapter();
        if (adapter != null) {
            adapter.setSongs(callback.fragment.items);
            adapter.notifyDataSetChanged();
        }
    }
}
