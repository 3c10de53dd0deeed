/*
 * Handles message 1 from startAmazonLogin; other codes are ignored. Without deviceConfig it opens
 * AmazonLoginFailedFragment with null authInfo and config, so that fragment's refreshStatus posts
 * UpdateTextTask. Otherwise it builds the authorization request URL and loads it in the fragment's
 * WebView.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class LoginHandler extends Handler {
	final AmazonLoginFragment fragment;

	LoginHandler(AmazonLoginFragment arg) {
		super();
		fragment = arg;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		AmazonLoginFailedFragment failedFragment;
		String url;
		switch (msg.what) {
		case 1:
			if (fragment.deviceConfig == null) {
				WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
				failedFragment = new AmazonLoginFailedFragment();
				failedFragment.device = fragment.device;
				failedFragment.setAuthInfo(null);
				failedFragment.deviceConfig = null;
				failedFragment.setFromEasyLink(fragment.isFromEasyLink());
				if (fragment.isFromEasyLink()) {
					((LinkDeviceAddActivity) fragment.getActivity()).showFragment(failedFragment, true);
				} else if (fragment.isEasyLinkSetup()) {
					FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, failedFragment, false);
				} else {
					FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, failedFragment, false);
				}
			} else {
				// apiKey becomes client_id, and the config's name and token are spliced into the
				// pre-encoded scope_data. response_type=code asks for the code that
				// AmazonWebViewClient or ShowSourceTask later picks up.
				url = String.format("https://www.amazon.com/ap/oa?client_id=%s", fragment.deviceConfig.apiKey)
						+ "&scope=alexa%3Aall&scope_data=%7B%22alexa%3Aall%22%3A%7B%22productID%22%3A%22";
				url = url + fragment.deviceConfig.name;
				url = url + "%22,%22productInstanceAttributes%22%3A%7B%22deviceSerialNumber%22%3A%22";
				url = url + fragment.deviceConfig.token;
				url = url + "%22%7D%7D%7D&response_type=code&redirect_uri=";
				try {
					// serverUrl is stored URL-encoded and is decoded before appending; if decoding
					// threw, the URL would end at "redirect_uri=" with no value.
					url = url + URLDecoder.decode(fragment.deviceConfig.serverUrl, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Log.i("AMAZON_ALEXA", "FragAmazonAlexaLogin url:  " + url);
				fragment.webView.loadUrl(url);
			}
			break;
		default:
			break;
		}
	}
}
