/*
 * Feeds displayedArtists to the adapter and redraws the list on the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.view.View;

final class ArtistsUpdateRunnable implements Runnable
{
  final ArtistsFragment fragment;
  
  ArtistsUpdateRunnable(final ArtistsFragment fragment) {
    this.fragment = fragment;
  }
  
  public void run()
  {
    // The info layout is only ever hidden here; an empty or null list leaves it in its current
    // state.
    if ((this.fragment.displayedArtists != null) && (this.fragment.displayedArtists.size() != 0)) {
      this.fragment.infoLayout.setVisibility(View.GONE);
    }
    this.fragment.artistsAdapter.setItems(this.fragment.displayedArtists);
    this.fragment.artistsAdapter.notifyDataSetChanged();
  }
}
