/*
 * Receives a loaded list for an artist item. When the list has entries, it updates the fragment's
 * album favourite state for that item and shows the options again. Load errors are ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;

import java.util.List;

final class ArtistAlbumsCallback
  implements ListCallback
{
  
  final RhapsodyContentFragment fragment;
  final RhapsodyArtistItem album;
  
  ArtistAlbumsCallback(final RhapsodyContentFragment aw, RhapsodyArtistItem n1)
  {
    fragment = aw;
    album = n1;
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
  }
  
  @Override
  public final void onLoaded(List list)
  {
    // A null or empty list does nothing. The options are shown only when no options dialog exists
    // yet or the current one is still showing, so a dialog that exists but is hidden is not
    // brought back.
    if (list != null && list.size() != 0 && (fragment.optionsDialog == null || fragment.optionsDialog.isShowing()))
    {
      fragment.updateAlbumFavoriteState(album);
      fragment.showOptions(fragment.contentView);
    }
  }
}
