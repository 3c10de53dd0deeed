/*
 * Handles an item-removed event. When the list has items, it scans forward and removes entries
 * whose download id equals the event index and whose album matches the event title, then refreshes
 * the adapter. When the list is already empty, it pops the back stack.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;

import com.galsaza.download.adapters.AlbumDetailAdapter;
import com.galsaza.model.download.ExtraItem;
import com.galsaza.utils.track.TrackInfo;

final class RemoveItemRunnable implements Runnable {

    private final DownloadDetailFragment fragment;
    private final TrackInfo event;

    RemoveItemRunnable(DownloadDetailFragment f, TrackInfo trackInfo) {
        fragment = f;
        event = trackInfo;
    }

    @Override
    public final void run() {
        if (fragment.items != null && fragment.items.size() > 0) {
            for (int i = 0; i < fragment.items.size(); i++) {
                ExtraItem item = (ExtraItem) fragment.items.get(i);
                // position holds the download id, not a row number, so it is compared with the
                // event index.
                if (item.position == event.index && fragment.albumName.trim().equals(event.title)) {
                    fragment.items.remove(item);
                }
            }

            AlbumDetailAdapter adapter = fragment.getAlbumAdapter();
            if (adapter != null) {
                adapter.setSongs(fragment.items);
                adapter.notifyDataSetChanged();
            }
        } else {
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }
}
