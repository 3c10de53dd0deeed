package com.galsaza.view.pagesmsccontent.qobuz.similar;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

/**
 * Called when retrieving the artist's favorite status completes.
 */
final class RefreshCallback implements ListListener {
    final SeeArtistFragment fragment;

    /**
     * Creates a new RefreshCallback bound to the specified fragment.
     *
     * @param fragment The containing fragment.
     */
    RefreshCallback(SeeArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> items) {
        // Results are dropped once optionsShowing is false. Both dialog listeners clear it on
        // cancel or selection.
        if (fragment.loaded) {
            fragment.handler.post(new RefreshWithListTask(this, items));
        }
    }

    @Override
    public void onError() {
        // On error, the options are still shown, with favorite reset instead of read from a list.
        if (fragment.loaded) {
            fragment.handler.post(new ResetStateTask(this));
        }
    }
}
