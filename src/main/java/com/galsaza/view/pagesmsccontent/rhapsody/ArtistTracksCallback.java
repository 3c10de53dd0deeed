/*
 * Typed track-list callback. After any load it updates the fragment's track favourite state for
 * the stored track and shows the options again, unless an options dialog exists and is not
 * showing. The loaded list itself and errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.Track;

import java.util.List;

final class ArtistTracksCallback
  implements ListCallback<Track>
{
  
  final RhapsodyContentFragment fragment;
  final Track track;
  
  ArtistTracksCallback(final RhapsodyContentFragment aw, Track track1)
  {
    fragment = aw;
    track = track1;
  }
  
  @Override
  public final void onError(Throwable t)
  {
  }
  
  @Override
  public final void onLoaded(List<Track> trackList)
  {
    if (fragment.optionsDialog != null && !fragment.optionsDialog.isShowing())
       return;
    fragment.updateTrackFavoriteState(track);
    fragment.showOptions(fragment.contentView);
  }
}
