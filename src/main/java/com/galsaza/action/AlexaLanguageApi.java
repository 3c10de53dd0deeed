/*
 * Sends the speaker's Alexa language commands to its HTTP command endpoint, addressed by the
 * device's IP.
 */
package com.galsaza.action;

import com.galsaza.callback.HttpHelper;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

public final class AlexaLanguageApi {

	/**
	 * The reply text goes to callback through AlexaGetLanguageCallback, which tolerates a null
	 * callback.
	 */
	public static void getAlexaLanguage(DeviceItem device, StringResponseHandler callback) {
		String type = "alexaGetLanguage";
		final String url = String.format("http://%s/httpapi.asp?command=%s", device.ip, type);
		HttpHelper.get(url, new AlexaGetLanguageCallback(callback));
	}

	public static void setAlexaLanguage(DeviceItem device, String language, StringResponseHandler callback) {
		String type2 = "alexaSetLanguage";
		// The language is appended after a colon as given, so "de" yields
		// command=alexaSetLanguage:de.
		final String url = String.format("http://%s/httpapi.asp?command=%s:%s", device.ip, type2, language);
		HttpHelper.get(url, new ForwardingCallback(callback));
	}

}
