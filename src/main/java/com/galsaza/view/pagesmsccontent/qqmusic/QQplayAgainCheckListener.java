package com.galsaza.view.pagesmsccontent.qqmusic;

import android.widget.CompoundButton;

import com.galsaza.view.pagesmsccontent.MenuContentLeftFragment;

/**
 * Ticking "don't remind again" sets MenuContentLeftFragment.isToggleEnabled to false. Unticking sets it
 * back to true.
 */
final class QQplayAgainCheckListener implements CompoundButton.OnCheckedChangeListener {
	final QQplayReadyActivity activity;

	QQplayAgainCheckListener(QQplayReadyActivity act) {
		activity = act;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isCheck) {
		MenuContentLeftFragment.isToggleEnabled = !isCheck;
	}
}
