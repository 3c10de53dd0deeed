/*
 * Receives the outcome of adding the current item to favorites. It forwards the outcome to the
 * fragment's handler as FavoriteAddFailedRunnable or FavoriteAddedRunnable. If the handler is
 * null, the outcome is dropped with no UI change.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.action.tidal.FavoriteCallback;

final class FavoriteAddCallback implements FavoriteCallback
{
    final RadioPodcastDetailFragment fragment;
    
    FavoriteAddCallback(final RadioPodcastDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onFailure() {
        if (this.fragment.handler != null) {
            this.fragment.handler.post((Runnable)new FavoriteAddFailedRunnable(this));
        }
    }
    
    @Override
    public void onSuccess(final String s) {
        // The string passed on success is not used; the runnable reads only the fragment's state.
        if (this.fragment.handler != null) {
            this.fragment.handler.post((Runnable)new FavoriteAddedRunnable(this));
        }
    }
}
