/*
 * Receives the track list for an album fragment's album and stores it on fragment.album. It then
 * refreshes the fragment's adapter, scrolls to the selected track and checks whether the album is
 * playing.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class RhapsodyFeaturedCallback implements ListCallback<Track> {
    final RhapsodyAlbumFragment fragment;
    /**
     * Consecutive errors; onLoaded sets it back to 0.
     */
    private int failureCount;
    
    RhapsodyFeaturedCallback(RhapsodyAlbumFragment fragment) {
        this.fragment = fragment;
        this.failureCount = 0;
    }

    @Override
    public final void onError(Throwable throwable) {
        // Both outcomes make this same showMessageOnUi call before their own work.
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        this.failureCount += 1;
        if(this.failureCount >= 3) {
        }
    }

    @Override
    public final void onLoaded(List<Track> tracks) {
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
        this.failureCount = 0;
        // The tracks are stored on the album first, because the adapter, the scroll and the
        // play-state check all read fragment.album.tracks.
        this.fragment.album.tracks = tracks;
        this.fragment.adapter.setTracks(this.fragment.album.tracks);
        this.fragment.scrollToSelectedTrack(this.fragment.album);
        RhapsodyAlbumFragment.isAlbumPlaying(this.fragment, this.fragment.album.tracks);
    }
}
