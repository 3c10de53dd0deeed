/*
 * Runs on the fragment's handler when adding a favourite fails. It shows a toast with the stored
 * name followed by the lowercased collect_msc_failed string.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class ShowFailedToast
  implements Runnable
{
  final FavoriteCallback owner;
  
  ShowFailedToast(FavoriteCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showToast(this.owner.owner.getActivity(), this.owner.trackName + " " + this.owner.owner.resources.getString(R.string.collect_msc_failed).toLowerCase());
  }
}
