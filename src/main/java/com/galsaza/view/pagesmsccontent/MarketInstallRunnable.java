package com.galsaza.view.pagesmsccontent;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the Spotify page in the Play Store app, from the "Spotify is not installed" tip.
 */
final class MarketInstallRunnable implements Runnable {
	final MarketInstallDialogListener listener;

	MarketInstallRunnable(MarketInstallDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (listener.owner.getActivity() == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.spotify.music"));
		intent.setPackage("com.android.vending");
		listener.owner.startActivity(intent);
	}
}
