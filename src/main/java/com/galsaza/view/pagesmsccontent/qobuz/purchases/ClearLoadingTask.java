/*
 * Runs on the fragment's handler when the favourites lookup fails. It treats the selected track as
 * not a favourite, hides the loading message and opens the options menu.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.app.WAApplication;

final class ClearLoadingTask
  implements Runnable
{
  final TracksCallback owner;
  
  ClearLoadingTask(TracksCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    this.owner.owner.inFavorites = false;
    WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    this.owner.owner.showOptions(this.owner.owner.contentView);
  }
}
