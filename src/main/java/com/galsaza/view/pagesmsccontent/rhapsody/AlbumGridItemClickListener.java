/*
 * Opens the album page for a tapped grid cell: it gives a new album fragment the owner's album at
 * the same position and pushes it onto the owner's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class AlbumGridItemClickListener implements AdapterView.OnItemClickListener {
   final AlbumGridFragment owner;

   AlbumGridItemClickListener(AlbumGridFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      RhapsodyAlbumFragment fragment = new RhapsodyAlbumFragment();
      fragment.setAlbum(this.owner.albums.get(position));
      RhapsodyContentFragment.pushFragment(this.owner.getActivity(), fragment);
   }
}
