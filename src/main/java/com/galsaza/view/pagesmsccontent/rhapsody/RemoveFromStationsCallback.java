/*
 * Handles the HTTP response to a request made through the fragment. A success runs the inherited
 * handling and then calls loadFirstPage on the fragment, while a failure only runs the inherited
 * handling.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class RemoveFromStationsCallback extends StringResponseHandler
{
  
  
  final RhapsodyContentFragment fragment;
  
  RemoveFromStationsCallback(final RhapsodyContentFragment aw)
  {
    fragment = aw;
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
    fragment.loadFirstPage();
  }
}
