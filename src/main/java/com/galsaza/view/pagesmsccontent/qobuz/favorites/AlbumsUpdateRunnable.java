/*
 * Pushes the fragment's filteredAlbums into the list adapter on the handler's thread and redraws
 * the list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.view.View;

final class AlbumsUpdateRunnable implements Runnable
{
  final AlbumsFragment fragment;
  
  AlbumsUpdateRunnable(final AlbumsFragment fragment) 	{
    this.fragment = fragment;
  }
  
  public void run()
  {
    // The info layout is hidden only for a non-empty list; a null or empty one leaves it as it is.
    if ((this.fragment.filteredAlbums != null) && (this.fragment.filteredAlbums.size() != 0)) {
      this.fragment.infoLayout.setVisibility(View.GONE);
    }
    this.fragment.adapter.setItems(this.fragment.filteredAlbums);
    this.fragment.adapter.notifyDataSetChanged();
  }
}
