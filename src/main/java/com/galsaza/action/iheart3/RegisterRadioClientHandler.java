/*
 * Handles the client registration reply text: it is logged, checked as JSON and, when it has
 * clientInstanceId or no listener was given, passed to IHeartClient.parseClientInstance. Errors
 * are only logged, and the listener is never called.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;

final class RegisterRadioClientHandler extends StringResponseHandler{
	final RegistrationListener listener;
	
	RegisterRadioClientHandler(final RegistrationListener listener) {
		this.listener = listener;
	}
	
  @Override
  public final void onText(final String text) {
     super.onText(text);
     Log.i("IHEART_NEW", "RegisterRadioClient onSuccess: " + text);
     
     try {
    	 // Text that is not a JSON object is printed and ignored.
    	 final JSONObject parse = new JSONObject(text);
    	 final String mapKey = "clientInstanceId";
    	 if (parse.has(mapKey) || listener == null) {
    		 IHeartClient.parseClientInstance(text);
    	 }
     } catch (final JSONException e1) {
    	 e1.printStackTrace();
     }
  }
  
   @Override
   public final void onError(final Throwable error) {
      super.onError(error);
      Log.i("IHEART_NEW", "RegisterRadioClient onFailure: " + error.getLocalizedMessage());
   }
}
