/*
 * Runnable that asks TidalApi for the genre list at cover size 220x146 and sends the reply to the
 * fragment's dataListener.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.action.tidal.TidalApi;

final class ReloadCoversRunnable
  implements Runnable
{
  final GenresFragment fragment;
  
  ReloadCoversRunnable(GenresFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void run()
  {
    TidalApi.getGenres("220x146", fragment.dataListener);
  }
}
