package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.Button;

import com.galsaza.view.dialog.TextChangeListener;

import config.ThemeColors;

/**
 * Keeps the dialog's confirm button enabled only while the text is non-empty.
 */
final class TitleTextWatcher implements TextChangeListener {
	final PlaylistsFragment owner;

	TitleTextWatcher(PlaylistsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onInputChanged(CharSequence paramCharSequence, Button paramButton) {
		// length is never negative, so this means empty input.
		if (paramCharSequence.length() <= 0) {
			paramButton.setTextColor(ThemeColors.disabledColor);
			paramButton.setEnabled(false);
			return;
		}
		paramButton.setTextColor(ThemeColors.enabledColor);
		paramButton.setEnabled(true);
	}
}
