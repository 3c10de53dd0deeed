/*
 * Calls proceed on the SslErrorHandler it was given when its dialog button is clicked, whichever
 * button or dialog that is.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

final class ProceedClickListener implements DialogInterface.OnClickListener {
	final AmazonWebViewClient client;
	final SslErrorHandler handler;

	ProceedClickListener(AmazonWebViewClient arg1, SslErrorHandler arg2) {
		super();
		this.client = arg1;
		this.handler = arg2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.handler.proceed();
	}
}
