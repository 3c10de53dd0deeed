/*
 * Builds the vTuner browse URLs and sends each one with HttpHelper.get, together with the handler
 * that parses that kind of reply and forwards the outcome to the caller's callback. Every request
 * except getToken fills the mac parameter from VTunerToken.getInstance().generateToken(). getToken
 * uses a fixed URL, and its handler stores the token it receives in that same singleton. The list
 * and token handlers share filterFourByteChars as the cleanup step they run on the reply text
 * before parsing it.
 */
package com.galsaza.action.vtuner;

import com.galsaza.callback.HttpHelper;
import com.galsaza.model.vtuner.VTunerToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class VtunerRequests {
	/** Re-encodes the text as UTF-8 and drops every 4-byte sequence (e.g. emoji). */
	static String filterFourByteChars(String text) throws UnsupportedEncodingException {
		byte[] XML_TOKEN = text.getBytes("UTF-8");
		// Bytes are only copied or skipped, so the output never exceeds the input length.
		ByteBuffer dst = ByteBuffer.allocate(XML_TOKEN.length);
		for (int i = 0; i < XML_TOKEN.length; ) {
			if (XML_TOKEN[i] >= 0) {
				dst.put(XML_TOKEN[i]);
				i++;
				continue;
			}
			// unsigned value of the lead byte
			int lead = XML_TOKEN[i] + 256;
			// Example: lead byte 0xC3 gives 195, and 195 ^ 0xC0 = 3, 3 >> 5 = 0, so a 2-byte
			// sequence is copied; leads 0xE0 to 0xEF copy 3 bytes, and leads from 0xF0 up skip 4.
			if ((lead ^ 0xC0) >> 5 == 0) {
				dst.put(XML_TOKEN, i, 2);
				i += 2;
			} else if ((lead ^ 0xE0) >> 4 == 0) {
				dst.put(XML_TOKEN, i, 3);
				i += 3;
			} else if ((lead ^ 0xF0) >> 4 == 0) {
				i += 4;
			}
		}
		((Buffer) dst).flip();
		// flip set the limit to the number of bytes written, so only those bytes are decoded.
		return new String(dst.array(), 0, dst.limit(), "utf-8");
	}

	public static void addFavorite(long stationId, VtunerResultCallback callback) {
		String url = String.format("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/AddFav.asp?empty=&mac=%s&stationid=%s",
				VTunerToken.getInstance().generateToken(),
				String.valueOf(stationId));
		HttpHelper.get(url, new AddFavHandler(callback));
	}

	public static void login(VtunerListCallback callback) {
		String url = String.format("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/loginXML.asp?mac=%s&dlang=eng", VTunerToken.getInstance().generateToken());
		HttpHelper.get(url, new LoginHandler(callback));
	}

	public static void getToken(VtunerResultCallback callback) {
		String url = "http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/loginXML.asp?token=0";
		HttpHelper.get(url, new TokenHandler(callback));
	}

	/**
	 * The URL is used as given, for example a url that the parser read from a directory's UrlDir
	 * element.
	 */
	public static void loadList(String url, VtunerListCallback callback) {
		HttpHelper.get(url, new UrlListHandler(callback));
	}

	public static void removeFavorite(long stationId,
					  VtunerResultCallback callback) {
		String url = String.format("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/RemoveFavs.asp?empty=&mac=%s&ID=%s&ShowID=0&sFavName=My__Favorites&dlang=eng",
				VTunerToken.getInstance().generateToken(),
				String.valueOf(stationId));
		HttpHelper.get(url, new RemoveFavHandler(callback));
	}

	public static void search(String key,
				  VtunerListCallback callback) throws UnsupportedEncodingException {
		// The key is URL-encoded as UTF-8, so "jazz rock" becomes "jazz+rock", and results 1
		// through 10000 are requested.
		String url = String.format("http://iriver.vtuner.com/setupapp/iriver/asp/browsexml/Search.asp?sSearchtype=2&search=%s&mac=%s&dlang=eng&startitems=%d&enditems=%d&fver=3",
				URLEncoder.encode(key, "UTF-8"),
				VTunerToken.getInstance().generateToken(),
				1,
				10000);

		HttpHelper.get(url, new SearchHandler(callback));
	}
}
