package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.utils.track.TrackInfo;
import com.galsaza.utils.track.TrackType;

/**
 * Dispatches a track event by its type.
 *
 * <p>A helper Runnable run on the UI thread. Delegates the event to the fragment based on
 * whether its type is folder, file or album.</p>
 */
final class StateDispatcher implements Runnable {
    final DownloadMainFragment fragment;
    final TrackInfo event;

    StateDispatcher(DownloadMainFragment fragment, TrackInfo event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final void run() {
        // At most one handler runs per event. A type other than item removed/added or album removed is ignored.
        if (this.event.type == TrackType.ITEM_REMOVED) {
            this.fragment.onTrackRemoved(this.event);
        } else if (this.event.type == TrackType.ITEM_ADDED) {
            this.fragment.onTrackAdded(this.event);
        } else if (this.event.type == TrackType.ALBUM_REMOVED) {
            this.fragment.onAlbumRemoved(this.event);
        }
    }
}
