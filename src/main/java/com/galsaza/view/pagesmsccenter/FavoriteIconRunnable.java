/*
 * Sets the fragment's favorite icon from a stored flag. True gives icon_favorite_p with state 1,
 * and false gives icon_favorite_f with state 0.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;

final class FavoriteIconRunnable
  implements Runnable
{
  final DefaultPlayControlFragment owner;
  final boolean favorite;
  
  @Override
  public final void run()
  {
    if (favorite)
    {
      owner.setFavoriteIcon(R.drawable.icon_favorite_p, 1);
      // The return keeps the false branch from overwriting the icon just set.
      return;
    }
    owner.setFavoriteIcon(R.drawable.icon_favorite_f, 0);
  }
  
  FavoriteIconRunnable(DefaultPlayControlFragment fragment, boolean isFavorite)  {
      this.owner = fragment;
      this.favorite = isFavorite;
   }
   
}
