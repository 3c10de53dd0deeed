/*
 * Forwards the delete-favorite outcome to an optional delegate after the base class handling and a
 * log line; nothing in the reply is read.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;

final class DeleteFavoriteHandler extends EmptyResponseHandler {
	
	final EmptyResponseHandler delegate;
	
	DeleteFavoriteHandler(final EmptyResponseHandler delegate) {
		this.delegate = delegate;
	}
	
  @Override
  public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
     super.onFailure(statusCode, headers, responseBody, error);
     // The failure log reads the error message, so error must be non-null here.
     Log.i("IHEART_NEW", "deleteFavorite onFailure: " + error.getMessage());
     if (delegate != null)
    	 delegate.onFailure(statusCode, headers, responseBody, error);
  }
  
  @Override
  public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
     super.onSuccess(statusCode, headers, responseBody);
     // Only the fact of success is logged; the body is not decoded, unlike the add-favorite
     // handler.
     Log.i("IHEART_NEW", "deleteFavorite onSuccess: ");
     if (delegate != null)
    	 delegate.onSuccess(statusCode, headers, responseBody);
  }
}
