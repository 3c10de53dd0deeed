/*
 * Passes a tap to the owning NumberedTrackAdapter's selectListener with the stored position and
 * the adapter's tracks; with no listener the tap does nothing.
 */
package com.galsaza.deezer.adapter;

import android.view.View;

final class AlbumClickListener implements View.OnClickListener {
	final NumberedTrackAdapter owner;

	final int position;

	AlbumClickListener(NumberedTrackAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public final void onClick(View view) {
		if (this.owner.selectListener != null) {
			this.owner.selectListener.onSelect(this.position, this.owner.tracks);
		}
	}
}
