/*
 * After any completed load, even with an empty or null list, it updates the fragment's artist
 * favourite state for the stored album and shows the options again. This happens only while no
 * options dialog exists or the existing one is showing. Errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class ArtistSongsCallback
  implements ListCallback
{
  
  final RhapsodyContentFragment fragment;
  final Album artist;
  
  ArtistSongsCallback(final RhapsodyContentFragment aw, Album a_)
  {
    fragment = aw;
    artist = a_;
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
  }
  
  @Override
  public final void onLoaded(List list)
  {
    if (fragment.optionsDialog == null || fragment.optionsDialog.isShowing())
    {
      fragment.updateArtistFavoriteState(artist);
      fragment.showOptions(fragment.contentView);
    }
  }
}
