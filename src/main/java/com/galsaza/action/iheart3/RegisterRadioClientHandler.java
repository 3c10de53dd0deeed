package com.galsaza.action.iheart3;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;

/**
 * logs the registration reply and hands it to parseClientInstance
 */
final class RegisterRadioClientHandler extends StringResponseHandler{
	final RegistrationListener listener;
	
	RegisterRadioClientHandler(final RegistrationListener listener) {
		this.listener = listener;
	}
	
  @Override
  public final void onText(final String arg0) {
     super.onText(arg0);
     Log.i("IHEART_NEW", "RegisterRadioClient onSuccess: " + arg0);
     
     try {
    	 final JSONObject parse = new JSONObject(arg0);
    	 final String mapKey = "clientInstanceId";
    	 // parses when clientInstanceId is present, or whenever no listener is set
    	 if (parse.has(mapKey) || listener == null) {
    		 IHeartClient.parseClientInstance(arg0);
    	 }
     } catch (final JSONException e1) {
    	 e1.printStackTrace();
     }
  }
  
   @Override
   public final void onError(final Throwable arg0) {
      // errors are only logged, and no listener is told
      super.onError(arg0);
      Log.i("IHEART_NEW", "RegisterRadioClient onFailure: " + arg0.getLocalizedMessage());
   }
}
