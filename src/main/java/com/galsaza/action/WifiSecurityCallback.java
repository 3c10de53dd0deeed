/*
 * Extracts a passkey from a JSON reply. A body reaching onText ends in one onSuccess call to a
 * non-null listener, with an empty passkey unless securemode is "1" and psk is present. onError
 * ends in onFailure.
 */
package com.galsaza.action;

import org.json.JSONObject;

import com.galsaza.callback.StringResponseHandler;

final class WifiSecurityCallback extends StringResponseHandler{
	final PasskeyCallback listener; 
	
	WifiSecurityCallback(final PasskeyCallback listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void onText(final String s) {
		super.onText(s);
		
		String logPasskey = "";
		String string = s;
		// For {"a":"1",}, which is 10 characters, the substring keeps the first 8 and appends },
		// giving {"a":"1"}.
		if(string.length()>7 && string.endsWith("\",}")){	// fix up a trailing comma in malformed JSON
			string = string.substring(0,string.length()-2)+"}";
		}
		String psk="";
		try {
			JSONObject jsonObject = new JSONObject(string);
			String secureMode = jsonObject.getString("securemode");
			if (secureMode.equals("0")) {
				psk="";
				logPasskey = psk;
				if(this.listener!=null){
					this.listener.onSuccess(logPasskey);
					// return keeps the fallback call at the end from reporting a second time.
					return ;
				}
			}else if (secureMode.equals("1")) {
				if(jsonObject.has("psk"))
					psk = jsonObject.getString("psk");
				logPasskey = psk;
				if(this.listener!=null){
					this.listener.onSuccess(logPasskey);
					return ;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Parse failures, a missing securemode, and any mode other than "0" or "1" all reach this
		// point with an empty passkey.
		if(this.listener!=null)
			this.listener.onSuccess(logPasskey);
	}

	@Override
	public final void onError(final Throwable t) {
		super.onError(t);
		if(this.listener!=null)
			this.listener.onFailure();
	}

	
	
	
}
