/*
 * Applies one tick's text to the given TextView and skips a null view.
 */
package com.galsaza.view.dialog;

import android.widget.TextView;

/**
 * 更新可视化 TextView 的内容
 * 
 */
final class TimeTextUpdater implements Runnable {
	final TimeTextListener listener;
	final TextView view;
	final String text;

	public TimeTextUpdater(TimeTextListener listener, TextView view,
			String text) {
		this.listener = listener;
		this.view = view;
		this.text = text;
	}

	public void run() {
		if (view != null) {

			// "00:00", which formatTime gives for zero seconds, clears the text instead of being
			// shown.
			if (text.equals("00:00"))
				view.setText("");
			else
				view.setText(text);

		}

	}
}
