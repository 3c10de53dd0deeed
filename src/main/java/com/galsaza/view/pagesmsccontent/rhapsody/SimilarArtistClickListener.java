/*
 * Receives the artist picked in the similar-artists adapter and opens that artist's page by
 * pushing a new artist fragment onto the owner's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.rhapsody.ItemSelectListener;
import com.galsaza.model.rhapsody.Artist;

final class SimilarArtistClickListener implements ItemSelectListener {
   final SimilarArtistsFragment owner;

   SimilarArtistClickListener(SimilarArtistsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemSelected(Artist item) {
      RhapsodyArtistFragment fragment = new RhapsodyArtistFragment();
      fragment.setArtist(item);
      RhapsodyContentFragment.pushFragment(this.owner.getActivity(), fragment);
   }
}
