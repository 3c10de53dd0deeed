package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.FavoriteCallback;

/**
 * Receives the outcome of removing the current item from favorites. It forwards the outcome to the
 * fragment's handler as FavoriteRemoveFailedRunnable or FavoriteRemovedRunnable. With no handler,
 * the outcome is dropped silently.
 */
final class FavoriteRemoveCallback implements FavoriteCallback
{
    final RadioPodcastDetailFragment fragment;
    
    FavoriteRemoveCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure() {
        if (this.fragment.handler != null) {
            this.fragment.handler.post((Runnable)new FavoriteRemoveFailedRunnable(this));
        }
    }
    
    @Override
    public void onSuccess(final String s) {
        // The success string is ignored; the posted runnable reads only the fragment's fields.
        if (this.fragment.handler != null) {
            this.fragment.handler.post((Runnable)new FavoriteRemovedRunnable(this));
        }
    }
}
