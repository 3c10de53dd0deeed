package com.galsaza.view.pagesdevconfig.bt_transmitter.speaker;

import android.view.View;
import android.widget.TextView;

/**
 * Cached views of one speaker row, stored as that row's tag.
 */
public final class ViewHolder2 {
	final SpeakerAdapter adapter;
	public TextView nameView;
	public View itemView;
	
	public ViewHolder2(SpeakerAdapter adapter) {
		this.adapter = adapter;
	}
}
