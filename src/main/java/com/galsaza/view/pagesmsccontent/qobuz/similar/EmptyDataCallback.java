package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

/**
 * Empty implementation of ListListener used by SeeArtistFragment.
 */
final class EmptyDataCallback implements ListListener {
    final SeeArtistFragment fragment; // Access to the containing fragment.

    /**
     * Creates a new EmptyDataCallback bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    EmptyDataCallback(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both results are ignored, so the outcome of this request never changes the fragment or shows
     * anything.
     */
    @Override
    public void onListLoaded(List<DeviceModelBase> items) {

    }

    @Override
    public void onError() {

    }
}
