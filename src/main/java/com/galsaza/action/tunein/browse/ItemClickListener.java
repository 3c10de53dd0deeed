package com.galsaza.action.tunein.browse;

import android.view.View;

/**
 * position is fixed when the row is bound, but the adapter's current list is read at click time.
 */
final class ItemClickListener
    implements View.OnClickListener
{
    final TuneBrowseAdapter adapter;
    final int position;

    ItemClickListener(TuneBrowseAdapter paramTuneBrowseAdapter, int paramInt)
    {
        this.adapter = paramTuneBrowseAdapter;
        this.position = paramInt;
    }

    public final void onClick(View paramView)
    {
        // Clicks do nothing while no listener is set.
        if (this.adapter.itemActionListener != null)
        {
        	this.adapter.itemActionListener.onItemAction(this.position, this.adapter.items);
        } 
    }
}
