/*
 * After a failed iHeart user-info lookup, posts the favorite button state with both flags false,
 * then calls updateIheartFavorite with the stored refresh flag.
 */
package com.galsaza.view.pagesmsccenter;

final class RetryRunnable
  implements Runnable
{
  final IHeartLoginCheckCallback parent;
  
  @Override
  public final void run()
  {
    DefaultPlayControlFragment.postFavoriteButtonState(parent.owner, false, false);
    parent.owner.updateIheartFavorite(parent.refresh);
  }
  
  RetryRunnable(IHeartLoginCheckCallback callback) {
      this.parent = callback;
   }
   
}
