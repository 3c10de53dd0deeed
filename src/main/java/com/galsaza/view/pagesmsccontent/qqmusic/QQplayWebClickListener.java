package com.galsaza.view.pagesmsccontent.qqmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The link under the guide opens the QQ Music website, where the app can be downloaded.
 */
final class QQplayWebClickListener implements View.OnClickListener {
	final QQplayReadyActivity activity;

	QQplayWebClickListener(QQplayReadyActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		// A VIEW intent with a web address; the system chooses which app opens it.
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://y.qq.com/"));
		activity.startActivity(intent);
	}
}
