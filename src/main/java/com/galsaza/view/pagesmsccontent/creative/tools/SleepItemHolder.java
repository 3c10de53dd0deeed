/*
 * Caches one timer row's views and the timer currently bound to it. The adapter fills these fields
 * once when it inflates a row and rebinds them whenever the row is reused.
 */
package com.galsaza.view.pagesmsccontent.creative.tools;

import android.widget.Button;
import android.widget.TextView;

import com.galsaza.view.countdownview.CountdownView;

final class SleepItemHolder {

	 TextView nameView;
	 Button pauseButton;
	 CountdownView countdownView;
	 SleepTimerItem item;
	
	final SleepTimeAdapter adapter;

	 SleepItemHolder(SleepTimeAdapter sleeptimeadapter) {
		adapter=sleeptimeadapter;
	}
}
