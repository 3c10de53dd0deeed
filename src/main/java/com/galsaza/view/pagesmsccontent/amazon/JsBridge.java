/*
 * Receives page HTML from the injected script on a WebView thread and posts it to the fragment's
 * handler as a ShowSourceTask.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.webkit.JavascriptInterface;

final class JsBridge {
    final AmazonLoginFragment fragment;

    JsBridge(AmazonLoginFragment arg) {
        fragment = arg;
    }

    @JavascriptInterface
    public final void showSource(String arg1) {
        fragment.handler.post(new ShowSourceTask(this, arg1));
    }

}
