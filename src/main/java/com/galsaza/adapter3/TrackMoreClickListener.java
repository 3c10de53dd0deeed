/*
 * Sends a click on a TrackAdapter row's more icon to the adapter's moreListener with the bound
 * position. The listener is read at click time, and a null one drops the click.
 */
package com.galsaza.adapter3;

import android.view.View;

final class TrackMoreClickListener implements View.OnClickListener {
    final TrackAdapter owner;
    final int position;

    TrackMoreClickListener(TrackAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        if (owner.moreListener != null) owner.moreListener.onMoreClick(position);
    }
}
