/*
 * Writes the countdown text into the shutdown timer view of the popup's current adapter, and
 * clears it once seconds reaches zero or below. It does nothing when there is no current adapter
 * or the adapter has no such view.
 */
package com.galsaza.view.dialog;

import android.widget.TextView;

import com.galsaza.adapter.MenuListAdapter;

final class CountdownTextRunnable implements Runnable {
	final ShutdownTimerPopup dialog;
	final int seconds;
	final String text;

	CountdownTextRunnable(ShutdownTimerPopup p, int val, String txt) {
		super();
		this.dialog = p;
		this.seconds = val;
		this.text = txt;
	}

	@Override
	public final void run() {
		TextView textView;
		MenuListAdapter adapter = this.dialog.currentAdapter();
		if (adapter != null) {
			textView = adapter.getShutdownTextView();
			if (textView != null) {
				if (seconds <= 0)
					textView.setText("");
				else
					textView.setText(this.text);
			}
		}
	}
}
