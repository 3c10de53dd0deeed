/*
 * Runnable that TidalHomeFragment posts on its main handler when a fragment-hide menu event
 * arrives, so the track list is redrawn on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

final class RefreshAdaptersTask implements Runnable
{
    final TidalHomeFragment fragment;
    
    RefreshAdaptersTask(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // The adapter is null until setupViews has run, so an early event redraws nothing.
        if (this.fragment.tracksAdapter != null) {
            this.fragment.tracksAdapter.notifyDataSetChanged();
        }
    }
}
