/*
 * Watches the login WebView's page loads to show and hide the fragment's loading overlay and to
 * pull out the login result. With FeatureFlags.readCodeFromUrl set, it takes the code from the
 * first finished URL containing "code=" and opens AmazonLoginFailedFragment with it. Otherwise,
 * after every page it injects a script that sends the page HTML to JsBridge.showSource, and
 * ShowSourceTask parses it. codeHandled limits the URL path to one handoff per client instance.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import config.FeatureFlags;

final class AmazonWebViewClient extends WebViewClient {
	final AmazonLoginFragment fragment;
	String codePrefix = "code=";
	String scopeSuffix = "&scope";
	boolean codeHandled = false;

	AmazonWebViewClient(AmazonLoginFragment arg) {
		super();
		this.fragment = arg;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// The overlay is hidden only when onPageStarted flagged this load as one to dismiss.
		if (fragment.loadingDismissPending) {
			fragment.loadingLayout.setVisibility(View.GONE);
		}
		if (FeatureFlags.readCodeFromUrl) {
			if (url.contains(codePrefix)) {
				if (!codeHandled) {
					codeHandled = true;
					// For "...cb?code=ABC&scope=x" the code spans from just after "code=" to
					// "&scope", giving "ABC"; without "&scope" it runs to the end of the URL.
					int codeStart = url.indexOf(codePrefix) + codePrefix.length();
					int codeEnd = url.indexOf(scopeSuffix, codeStart);
					if (codeEnd < 0) {
						codeEnd = url.length();
					}
					String code = url.substring(codeStart, codeEnd);
					Log.i("AMAZON_ALEXA", "FragAmazonAlexaLogin onPageFinished code: " + code);
					fragment.authInfo = new AmazonAuthInfo();
					fragment.authInfo.code = code;
					AmazonLoginFailedFragment failedFragment = new AmazonLoginFailedFragment();
					failedFragment.device = fragment.device;
					failedFragment.setAuthInfo(fragment.authInfo);
					failedFragment.deviceConfig = fragment.deviceConfig;
					failedFragment.setFromEasyLink(fragment.isFromEasyLink());
					// The easy-link branch requires the host activity to be LinkDeviceAddActivity;
					// the other two branches add the fragment the same way.
					if (fragment.isFromEasyLink()) {
						((LinkDeviceAddActivity) fragment.getActivity()).showFragment(failedFragment, true);
					} else if (fragment.isEasyLinkSetup()) {
						FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, failedFragment, false);
					} else {
						FragmentNavigator.addFragment(fragment.getActivity(), fragment.device.mode, failedFragment, false);
					}
					super.onPageFinished(view, url);
				}
			} else {
				super.onPageFinished(view, url);
			}
		} else {
			// Hand the page HTML to the JS bridge for parsing
			view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
			super.onPageFinished(view, url);
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The first page start after setupViews makes the overlay visible; any later start only
		// marks the overlay for hiding in onPageFinished.
		if (!fragment.loadingShown) {
			fragment.loadingShown = true;
			fragment.loadingLayout.setVisibility(View.VISIBLE);
		} else {
			fragment.loadingDismissPending = true;
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Log.i("AMAZON_ALEXA", "777777:");
		// Hides the overlay so that a failed load does not leave the spinner covering the page.
		fragment.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setMessage(fragment.resources.getString(R.string.Need_to_verify_certificate_information));
		// The load is cancelled and the overlay hidden before the dialog appears; the dialog
		// offers only a cancel button.
		handler.cancel();
		fragment.loadingLayout.setVisibility(View.GONE);
		builder.setNegativeButton(fragment.resources.getString(R.string.global_cancel),
				new CancelClickListener(this, handler));
		builder.create().show();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every URL is loaded inside this WebView and true is returned; clearing the flag keeps
		// the overlay until the next onPageStarted sets it again.
		view.loadUrl(url);
		fragment.loadingDismissPending = false;
		return true;
	}
}
