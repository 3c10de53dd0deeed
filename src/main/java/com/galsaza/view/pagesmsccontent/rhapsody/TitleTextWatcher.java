/*
 * Enables the dialog's confirm button only while the typed text is non-empty, switching its colour
 * between ThemeColors.enabledColor and disabledColor to match.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.widget.Button;

import com.galsaza.view.dialog.TextChangeListener;

import config.ThemeColors;

final class TitleTextWatcher implements TextChangeListener {
	final PlaylistsFragment owner;

	TitleTextWatcher(PlaylistsFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onInputChanged(CharSequence text, Button button) {
		if (text.length() <= 0) {
			button.setTextColor(ThemeColors.disabledColor);
			button.setEnabled(false);
			return;
		}
		button.setTextColor(ThemeColors.enabledColor);
		button.setEnabled(true);
	}
}
