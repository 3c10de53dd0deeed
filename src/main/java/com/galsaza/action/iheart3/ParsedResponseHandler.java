/*
 * Parses a successful reply as JSON, turns it into an IntPair through IHeartClient.parseSkipStatus
 * and hands that to the listener as a plain Object. Failures get only the base class handling, and
 * a reply that is not valid JSON is printed and dropped.
 */
package com.galsaza.action.iheart3;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.EmptyResponseHandler;
import com.galsaza.model.m.IntPair;

final class ParsedResponseHandler extends EmptyResponseHandler {
	
	final ObjectCallback listener;
	
	ParsedResponseHandler(final ObjectCallback listener) {
		this.listener = listener;
	}
	
   @Override
   public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
      super.onFailure(statusCode, headers, responseBody, error);
   }
   
   @Override
   public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
      super.onSuccess(statusCode, headers, responseBody);
      
      // Without a listener the body is not even decoded.
      if (listener == null)
    	  return;
      
      try {
    	  final JSONObject json = new JSONObject(new String(responseBody));
    	  final IntPair pair = IHeartClient.parseSkipStatus(json);
    	  
    	  listener.onResult(pair);
      } catch (final JSONException e1) {
    	  e1.printStackTrace();
      }
   }
}
