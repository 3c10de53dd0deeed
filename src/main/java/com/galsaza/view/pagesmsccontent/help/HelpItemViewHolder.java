/*
 * Per-row cache stored as the row view's tag, so recycled rows skip findViewById.
 */
package com.galsaza.view.pagesmsccontent.help;

import android.view.View;
import android.widget.TextView;

final class HelpItemViewHolder {
	View itemView;
	final HelpListAdapter adapter;
	TextView titleText;

	HelpItemViewHolder(HelpListAdapter helpListAdapter) {
		this.adapter = helpListAdapter;
	}
}
