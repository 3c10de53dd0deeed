/*
 * Forwards a tap on a search row to the adapter's public rowListener, passing the item captured at
 * bind time. The stored position is not passed on, and nothing happens while no listener is set.
 */
package com.galsaza.vtuner;

import android.view.View;

import com.galsaza.model.vtuner.VTunerItem;

final class SearchRowClickListener implements View.OnClickListener
{
    SearchRowClickListener(SearchAdapter adapter, int position, VTunerItem item){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    final SearchAdapter adapter;
    final int           position;
    final VTunerItem    item;

    @Override
    public final void onClick(View v)
    {
        if (adapter.rowListener != null) {
            adapter.rowListener.onRowClick(this.item);
        }
    }
}
