/*
 * Holds the views of one speaker row; the row keeps it as its tag, so reused rows skip
 * findViewById.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;
import android.widget.TextView;

public final class SpeakerRowHolder {
	final SpeakerAdapter adapter;
	public TextView nameView;
	public View itemView;
	
	public SpeakerRowHolder(SpeakerAdapter adapter) {
		this.adapter = adapter;
	}
}
