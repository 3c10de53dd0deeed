package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.MusicServiceApi;

final class RefreshListRunnable
  implements Runnable
{
  
  final RhapsodyContentFragment fragment;
  
  RefreshListRunnable(RhapsodyContentFragment aw)
  {
    fragment = aw;
  }
  
  @Override
  public final void run()
  {
    // Requests the favourite tracks for fragment.sourceName with fixed arguments. Nothing here reads
    // the result.
    MusicServiceApi.getMemberFavoriteTracks(fragment.sourceName, 999, 0, null, false);
  }
}
