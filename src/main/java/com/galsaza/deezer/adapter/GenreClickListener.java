/*
 * Passes a tap on a genre cell to the adapter's selectListener with its position and items, and
 * does nothing when no listener is set.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class GenreClickListener implements View.OnClickListener {
	final GenreAdapter adapter;

	final int position;

	GenreClickListener(GenreAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		if (adapter.selectListener != null)
			adapter.selectListener.onSelect(position, adapter.items);
	}
}
