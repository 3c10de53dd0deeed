/*
 * Runs on the fragment's handler after a favourite is added. It shows a toast with the stored name
 * followed by the lowercased added_to_favorites string.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ShowAddedToast
  implements Runnable
{
  final FavoriteCallback owner;
  
  ShowAddedToast(FavoriteCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.trackName + " " + this.owner.owner.resources.getString(R.string.added_to_favorites).toLowerCase());
  }
}
