/*
 * Click handler for a SongSearchAdapter row's more button that passes the click on to the
 * adapter's moreListener, and does nothing when no listener is set.
 */
package com.galsaza.listing.adapter;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final SongSearchAdapter adapter;
    final int position;

    MoreClickListener(SongSearchAdapter songSearchAdapter, int i) {
        this.adapter = songSearchAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.moreListener != null) {
            this.adapter.moreListener.onMoreClick();
        }
    }
}
