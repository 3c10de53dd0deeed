/*
 * Sends the row index captured at construction, plus the adapter's whole entry list, to
 * EditCallback.onDelete on click; with no callback set, the click is ignored.
 */
package com.galsaza.adapter;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {


	@Override
	public void onClick(View view) {
		// The callback is read at click time, so one set after the row was bound still gets the
		// click.
		if (adapter.listener != null)
			adapter.listener.onDelete(position, adapter.items);
	}
	final EditMusicAdapter adapter;
	final int position;

	DeleteClickListener(EditMusicAdapter adapter ,int position) {
		this.adapter = adapter;
		this.position = position;
	}

}
