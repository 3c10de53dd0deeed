/*
 * On click, starts the ready screen's stored launchIntent, then finishes that screen so going back
 * does not show it again.
 */
package com.galsaza.view.pagesmsccontent.qqmusic;

import android.view.View;

final class QQplayNextClickListener implements View.OnClickListener {
	final QQplayReadyActivity activity;

	QQplayNextClickListener(QQplayReadyActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(activity.launchIntent);
		activity.finish();
	}
}
