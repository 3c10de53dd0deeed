package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.alarm.ArtistDetail;

import java.util.List;

/**
 * Called when the artist's details and albums have been retrieved.
 */
final class ArtistLoadCallback implements ListListener {
    final SeeArtistFragment fragment; // Access to the containing fragment.

    /**
     * Creates a new ArtistLoadCallback bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    ArtistLoadCallback(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> items) {
        // Only the first item is used, and it must be an ArtistDetail. A null or empty list leaves
        // biography and albums unchanged and posts no update.
        if (items != null && items.size() > 0) {
            fragment.biography = (ArtistDetail) items.get(0);
            fragment.albums = ((ArtistDetail) items.get(0)).albums;
            fragment.handler.post(new ApplyArtistDataTask(this));
        }

        // Hide the loading message once albums and similar artists are both done.
        fragment.loadingAlbums = true;
        // loadingAlbums becomes true once the album request has finished. The message hides only
        // when the second of the two requests to finish sets its flag, in either order.
        if (fragment.loadingAlbums && fragment.loadingSimilar) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }

    @Override
    public void onError() {
        // Hide the loading message once albums and similar artists are both done.
        fragment.loadingAlbums = true;
        // Failures count as finished too, so an error never leaves the loading message up.
        if (fragment.loadingAlbums && fragment.loadingSimilar) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }
}
