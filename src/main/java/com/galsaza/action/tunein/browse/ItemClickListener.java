/*
 * Click handler for one row's more icon. It forwards the row position and the adapter's current
 * list to the adapter's ItemActionListener.
 */
package com.galsaza.action.tunein.browse;

import android.view.View;

final class ItemClickListener
    implements View.OnClickListener
{
    final TuneBrowseAdapter adapter;
    final int position;

    ItemClickListener(TuneBrowseAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
        // The listener is read at click time, so one set after binding still applies; while it is
        // null, taps do nothing.
        if (this.adapter.itemActionListener != null)
        {
        	this.adapter.itemActionListener.onItemAction(this.position, this.adapter.items);
        } 
    }
}
