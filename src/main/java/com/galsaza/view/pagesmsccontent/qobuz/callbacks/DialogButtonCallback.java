/*
 * Text-change listener for a dialog of QobuzPlaylistDetailFragment whose onInputChanged does
 * nothing, so this listener leaves the passed button unchanged for any input.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.widget.Button;

import com.galsaza.view.dialog.TextChangeListener;

final class DialogButtonCallback implements TextChangeListener {
	final QobuzPlaylistDetailFragment owner;

	DialogButtonCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onInputChanged(CharSequence seq, Button button) {

	}
}
