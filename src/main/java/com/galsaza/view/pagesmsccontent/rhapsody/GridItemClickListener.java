/*
 * Opens an artist page for a tapped grid cell: it takes the artist at the same position in the
 * owner's albums list and pushes a new artist fragment.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
   final ArtistGridFragment owner;

   GridItemClickListener(ArtistGridFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      RhapsodyArtistFragment fragment = new RhapsodyArtistFragment();
      fragment.setArtist(this.owner.albums.get(position));
      RhapsodyContentFragment.pushFragment(this.owner.getActivity(), fragment);
   }
}
