/*
 * Like-button tap handler for stations: it passes the bound position and the adapter's station
 * list to moreClickListener, and ignores the tap while that listener is null.
 */
package com.galsaza.adapter2;

import android.view.View;

final class StationItemClickListener implements View.OnClickListener {
    final int position;
    final StationAdapter owner;

    StationItemClickListener(StationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

	@Override
	public final void onClick(View v) {
        if (owner.moreClickListener != null) {
            owner.moreClickListener.onItemAction(this.position, owner.stations);
        }
	}
}
