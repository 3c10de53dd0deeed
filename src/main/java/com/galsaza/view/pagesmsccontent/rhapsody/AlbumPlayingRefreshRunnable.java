/*
 * Runnable that refreshes the owning album fragment's list adapter and then re-runs its
 * playing-state check against the album's tracks, in that order.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class AlbumPlayingRefreshRunnable implements Runnable {
    final RhapsodyAlbumFragment owner;

    @Override
    public final void run() {
        owner.adapter.notifyDataSetChanged();
        RhapsodyAlbumFragment.isAlbumPlaying(owner, owner.album.tracks);
    }

    AlbumPlayingRefreshRunnable(RhapsodyAlbumFragment owner) {
        this.owner = owner;
    }
}
