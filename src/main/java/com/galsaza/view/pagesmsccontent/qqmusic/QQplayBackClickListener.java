/*
 * Finishes the QQ Music ready screen when its back control is clicked, returning to the screen
 * underneath.
 */
package com.galsaza.view.pagesmsccontent.qqmusic;

import android.view.View;

/**
 * Back button.
 */
final class QQplayBackClickListener implements View.OnClickListener {
	final QQplayReadyActivity activity;

	QQplayBackClickListener(QQplayReadyActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
