/*
 * Opens the options menu for one track of the top-tracks list. Every loaded Track is converted to
 * a media item, and the chosen track's favorite, queue and info state are refreshed. Then fixed
 * option entries are toggled and the options panel is shown over the fragment's content view.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.rhapsody.PageLoadListener;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;
import com.galsaza.model.rhapsody.Track;

final class TopTrackOptionsListener implements PageLoadListener {
    final RhapsodyArtistFragment fragment;

    @Override
    public final void onPageLoaded(int index, List<Track> list) {
        // A null or empty list does nothing; otherwise index must lie within the list, since
        // list.get(index) is called directly.
        if (list != null && list.size() != 0) {
            List mediaItems = new ArrayList();
            for (Track t : list) {
                mediaItems.add(RhapsodyMediaItem.fromTrack(t));
            }
            fragment.showSongs(mediaItems, index);
            // Option entries are addressed by fixed position (2, 9, 10, 13, 14) in optionItems,
            // and each change applies only while the fragment is active. Reordering that list
            // changes which entries are shown or hidden here.
            if (fragment.isActive()) {
                fragment.optionItems.get(2).visible = true;
            }
            fragment.updateTrackFavoriteState(list.get(index));
            fragment.loadTracks(list.get(index));
            fragment.updateTrackQueueState(list.get(index));
            fragment.loadTrackInfo(list.get(index));
            fragment.updateSonglistMenuState();
            if (fragment.isActive()) {
                fragment.optionItems.get(9).visible = true;
            }
            if (fragment.isActive()) {
                fragment.optionItems.get(10).visible = true;
            }

            if (fragment.isActive()) {
                fragment.optionItems.get(13).visible = false;
            }

            if (fragment.isActive()) {
                fragment.optionItems.get(14).visible = false;
            }
            fragment.showOptions(fragment.contentView);
        }
    }

    TopTrackOptionsListener(RhapsodyArtistFragment fragment) {
        this.fragment = fragment;
    }
}
