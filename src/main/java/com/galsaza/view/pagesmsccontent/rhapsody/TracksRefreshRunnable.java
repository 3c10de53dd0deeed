/*
 * Redraws the owner's track list by telling its adapter that the data changed;
 * ArtistTracksFragment.update posts it when a fragment-hide event arrives.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

final class TracksRefreshRunnable implements Runnable {
   final ArtistTracksFragment owner;

   TracksRefreshRunnable(ArtistTracksFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.adapter.notifyDataSetChanged();
   }
}
