/*
 * Handles the HTTP response to a request made for one media item. On success it resets the
 * fragment's list state and then shows a toast. On failure only the inherited handling runs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import org.apache.http.Header;

final class AddToMyStationsCallback extends StringResponseHandler
{
  
  
  final RhapsodyContentFragment fragment;
  final RhapsodyMediaItem item;
  
  AddToMyStationsCallback(final RhapsodyContentFragment h, RhapsodyMediaItem h1)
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
    fragment.resetListState();
    // Unlike the other add handlers, this message uses rhapsodyTrack.name rather than
    // trackItem.title, followed by the my_stations label.
    String s = String.format(WAApplication.instance.getResources().getString(R.string.added_to), new Object[] {
        item.rhapsodyTrack.name, WAApplication.instance.getResources().getString(R.string.my_stations)
    });
    WAApplication.instance.showToast(fragment.getActivity(), s);
  }
}
