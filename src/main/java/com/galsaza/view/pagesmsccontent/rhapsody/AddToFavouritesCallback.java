/*
 * Handles the HTTP response to a request made for one media item. A failure only runs the
 * inherited handling. A success runs it too, then calls refreshAfterDelay on the owning fragment
 * and passes the item's trackItem to onTrackSelected with 0.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import org.apache.http.Header;

final class AddToFavouritesCallback extends StringResponseHandler
{
  
  
  final RhapsodyContentFragment fragment;
  final RhapsodyMediaItem item;
  
  AddToFavouritesCallback(final RhapsodyContentFragment h, RhapsodyMediaItem h1)
  {
    fragment = h;
    item = h1;
  }
  

  @Override
  public final void onFailure(int i, Header ah[], byte abyte0[], Throwable throwable)
  {
    super.onFailure(i, ah, abyte0, throwable);
  }

  @Override
  public final void onSuccess(int i, Header ah[], byte abyte0[])
  {
    super.onSuccess(i, ah, abyte0);
    fragment.refreshAfterDelay();
    fragment.onTrackSelected(item.trackItem, 0);
  }
}
