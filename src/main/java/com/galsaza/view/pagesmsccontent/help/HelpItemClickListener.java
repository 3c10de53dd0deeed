/*
 * Row click handler that passes its stored list position to the adapter's itemListener.
 */
package com.galsaza.view.pagesmsccontent.help;

import android.view.View;

final class HelpItemClickListener implements
		View.OnClickListener {
	final HelpListAdapter adapter;
	final int position;

	HelpItemClickListener(HelpListAdapter helpListAdapter, int position) {
		this.adapter = helpListAdapter;
		this.position = position;
	}

	public final void onClick(View view) {
		// The listener is read at click time; with none set, the click is ignored.
		if (this.adapter.itemListener != null) {
			this.adapter.itemListener.onItemClick(this.position);
		}
	}
}
