/*
 * Handles a row's secondary button. It records the row, marks the menu as pending with loaded,
 * shows a loading message and fetches the user's favourite tracks, after which TracksCallback
 * opens the menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.adapter3.SecondaryClickCallback;
import com.galsaza.app.WAApplication;

final class SelectTrackListener
  implements SecondaryClickCallback
{
  final PurchasesTracksFragment owner;
  
  SelectTrackListener(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onSecondaryItemClick(int position)
  {
    this.owner.selectedIndex = position;
    this.owner.loaded = true;
    WAApplication.instance.showMessageOnUi(this.owner.getActivity(), true, this.owner.resources.getString(R.string.loading));
    CatalogJsonParser.fetchUserFavorites("tracks", new TracksCallback(this.owner));
  }
}
