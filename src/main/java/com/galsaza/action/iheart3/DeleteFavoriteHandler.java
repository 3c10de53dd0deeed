package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;

/**
 * logs delete outcomes and forwards them to delegate, though the success body is not logged
 */
final class DeleteFavoriteHandler extends EmptyResponseHandler {
	
	final EmptyResponseHandler delegate;
	
	DeleteFavoriteHandler(final EmptyResponseHandler delegate) {
		this.delegate = delegate;
	}
	
  @Override
  public final void onFailure(final int arg0, final Header[] arg1, final byte[] responseBody, final Throwable arg3) {
     // base handling comes first, then the delegate, in both callbacks
     super.onFailure(arg0, arg1, responseBody, arg3);
     Log.i("IHEART_NEW", "deleteFavorite onFailure: " + arg3.getMessage());
     if (delegate != null)
    	 delegate.onFailure(arg0, arg1, responseBody, arg3);
  }
  
  @Override
  public final void onSuccess(final int arg0, final Header[] arg1, final byte[] responseBody) {
     super.onSuccess(arg0, arg1, responseBody);
     Log.i("IHEART_NEW", "deleteFavorite onSuccess: ");
     if (delegate != null)
    	 delegate.onSuccess(arg0, arg1, responseBody);
  }
}
