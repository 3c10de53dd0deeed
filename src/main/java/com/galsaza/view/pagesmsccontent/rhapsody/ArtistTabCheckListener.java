/*
 * Switches ArtistMoreFragment's tab content when a radio button is checked. It sets the title,
 * creates the tab's child fragment on first use from the owner's stored data, replaces the
 * container content with it and moves the highlight. Child fragments are stored back on the owner,
 * so later selections reuse them.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.RadioGroup;

import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ArtistTabCheckListener implements RadioGroup.OnCheckedChangeListener {
   final ArtistMoreFragment owner;

   ArtistTabCheckListener(ArtistMoreFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // Defaults to 0, so an unrecognised checkedId highlights the first tab and leaves the title
      // and content unchanged.
      int tabIndex = 0;
      if (checkedId == com.galsaza.MusicMecca.R.id.radio_one) {
         owner.titleView.setText(owner.resources.getString(com.galsaza.MusicMecca.R.string.Tracks).toUpperCase());
         // Built only once, so tracks set on the owner after this point don't reach the existing
         // fragment.
         if (owner.tracksFragment == null) {
            owner.tracksFragment = new ArtistTracksFragment();
            owner.tracksFragment.setArtist(owner.artist);
            owner.tracksFragment.setTracks(owner.tracks);
         }

         FragmentNavigator.replaceFragment(owner.getActivity(), owner.moreContainer.getId(), owner.tracksFragment, false);
      } else if (checkedId == com.galsaza.MusicMecca.R.id.radio_two) {
         tabIndex = 1;
         owner.titleView.setText(owner.resources.getString(com.galsaza.MusicMecca.R.string.Albums).toUpperCase());
         if (owner.albumsFragment == null) {
            owner.albumsFragment = new AlbumGridFragment();
            owner.albumsFragment.setAlbums(owner.albums);
         }

         FragmentNavigator.replaceFragment(owner.getActivity(), owner.moreContainer.getId(), owner.albumsFragment, false);
      } else if (checkedId == com.galsaza.MusicMecca.R.id.radio_three) {
         tabIndex = 2;
         owner.titleView.setText(owner.resources.getString(com.galsaza.MusicMecca.R.string.similar_artists).toUpperCase());
         if (owner.similarArtistsFragment == null) {
            owner.similarArtistsFragment = new SimilarArtistsFragment();
            owner.similarArtistsFragment.setSimilarArtists(owner.similarArtists);
         }

         FragmentNavigator.replaceFragment(owner.getActivity(), owner.moreContainer.getId(), owner.similarArtistsFragment, false);
      }

      // Example: checking radio_three sets tabIndex to 2 and moves the highlight to the third
      // button.
      owner.updateTabHighlight(tabIndex);
   }
}
