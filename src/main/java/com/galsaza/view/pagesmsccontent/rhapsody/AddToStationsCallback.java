package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import org.apache.http.Header;

final class AddToStationsCallback
  extends StringResponseHandler
{
  
  final RhapsodyContentFragment fragment;
  final RhapsodyMediaItem item;
  
  AddToStationsCallback(final RhapsodyContentFragment h, RhapsodyMediaItem h1)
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
    // The list state is reset before the queue state is updated. The update uses
    // item.trackItem. A failure changes neither.
    fragment.resetListState();
    fragment.updateTrackQueueState(item.trackItem);
  }
}
