/*
 * Row tap handler that hands the bound position and the adapter's radio list to the adapter's row
 * listener.
 */
package com.galsaza.adapter2;

import android.view.View;

final class RadioDetailsClickListener implements View.OnClickListener {
    final int position;
    final RadioDetailsAdapter owner;

    RadioDetailsClickListener(RadioDetailsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

	@Override
	public final void onClick(View v) {
		// The list is read when the row is tapped, not when the handler is created; the adapter
		// attaches this handler only while rowClickListener is non-null.
		owner.rowClickListener.onItemAction(position, owner.radioItems);
	}
}
