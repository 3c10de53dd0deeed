/*
 * Row tap handler for stations: it forwards the bound position and the adapter's station list to
 * rowClickListener, and ignores the tap when none is set.
 */
package com.galsaza.adapter2;

import android.view.View;

final class StationMoreClickListener implements View.OnClickListener {
    final int position;
    final StationAdapter owner;

    StationMoreClickListener(StationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

	@Override
	public final void onClick(View v) {
        if (owner.rowClickListener != null) {
            owner.rowClickListener.onItemAction(this.position, owner.stations);
        }
	}
}
