/*
 * Handles the HTTP response to a request made for one media item. On success it shows a toast
 * built from the added_to format string and then reloads the fragment's playlist tracks. On
 * failure only the inherited handling runs.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import org.apache.http.Header;

final class AddToLibraryCallback
  extends StringResponseHandler
{
  
  final RhapsodyContentFragment fragment;
  final RhapsodyMediaItem item;
  
  AddToLibraryCallback(final RhapsodyContentFragment h, RhapsodyMediaItem h1)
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
    // The format is filled with the track title first and the localized library label second, so
    // the added_to resource must take two arguments in that order.
    String s = String.format(WAApplication.instance.getResources().getString(R.string.added_to), new Object[] {
        item.trackItem.title, WAApplication.instance.getResources().getString(R.string.library)
    });
    WAApplication.instance.showToast(fragment.getActivity(), s);
    fragment.loadPlaylistTracks();
  }
}
