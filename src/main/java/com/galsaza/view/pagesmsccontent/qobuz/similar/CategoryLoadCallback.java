package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

/**
 * Called when artists similar to the designated artist have been retrieved from Qobuz.
 */
final class CategoryLoadCallback implements ListListener {
    final SeeArtistFragment fragment; // Access to the containing fragment.

    /**
     * Creates a new CategoryLoadCallback bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    CategoryLoadCallback(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> items) {
        // The list is posted even when it is null or empty, so setSimilarArtists must cope with
        // both.
        fragment.handler.post(new ApplyListTask(this, items));

        // Hide the loading message once albums and similar artists are both done.
        fragment.loadingSimilar = true;
        // loadingSimilar means the similar-artists request has finished. The loading message hides
        // only once loadingAlbums is also set.
        if (fragment.loadingAlbums && fragment.loadingSimilar) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }

    @Override
    public void onError() {
        // Hide the loading message once albums and similar artists are both done.
        fragment.loadingSimilar = true;
        // Errors also mark this request as finished, so a failure never keeps the loading message
        // shown.
        if (fragment.loadingAlbums && fragment.loadingSimilar) {
            WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        }
    }
}
