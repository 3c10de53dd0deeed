/*
 * Runnable posted to the fragment's handler that redraws the top-tracks list and re-syncs the play
 * button with the device's current track and play state.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class RefreshTask implements Runnable {
    final RhapsodyArtistFragment fragment;

    RefreshTask(RhapsodyArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.topTracksAdapter != null) {
            fragment.topTracksAdapter.notifyDataSetChanged();
        }
        // The boolean result is ignored; the call is made for its side effect of updating the play
        // button.
        RhapsodyArtistFragment.checkTracksPlaying(fragment, fragment.tracks);
    }
}
