/*
 * More-button tap handler for artist results: it sends the bound position and the artist list to
 * the adapter's moreClickListener, and ignores the tap while that is null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class SearchArtistMoreClickListener implements View.OnClickListener {
    final SearchArtistAdapter owner;
    final int position;
    
    SearchArtistMoreClickListener(SearchArtistAdapter adapter, int pos) {
        owner = adapter;
        this.position = pos;
    }

	@Override
	public final void onClick(View v) {
		if (owner.moreClickListener != null) {
            owner.moreClickListener.onItemAction(this.position, owner.artists);
        }
	}
}
