package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import org.apache.http.Header;

final class AddToQueueCallback
  extends StringResponseHandler
{
  
  final RhapsodyContentFragment fragment;
  final RhapsodyMediaItem item;
  
  AddToQueueCallback(final RhapsodyContentFragment h, RhapsodyMediaItem h1)
  {
    fragment = h;
    item = h1;
  }
  
  @Override
  public final void onFailure(int i, Header[] aheader, byte abyte0[], Throwable throwable)
  {
    super.onFailure(i, aheader, abyte0, throwable);
  }
  
  @Override
  public final void onSuccess(int i, Header[] aheader, byte abyte0[])
  {
    super.onSuccess(i, aheader, abyte0);
    // On success the first page reloads and then the library albums are reloaded for item.albumItem. A failure triggers neither.
    fragment.loadFirstPage();
    fragment.loadArtistTracks(item.albumItem);
  }
}
