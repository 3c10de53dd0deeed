/*
 * Forwards a tap on a browse row to the adapter's public rowListener, passing the item captured at
 * bind time. The stored position is not passed on, and the tap is ignored while no listener is
 * set.
 */
package com.galsaza.vtuner;

import android.view.View;

import com.galsaza.model.vtuner.VTunerItem;

final class VtunerRowClickListener implements View.OnClickListener
{
    VtunerRowClickListener(VtunerAdapter adapter, int position, VTunerItem item){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    final VtunerAdapter adapter;
    final int           position;
    final VTunerItem    item;

    @Override
    public final void onClick(View v)
    {
        if (adapter.rowListener != null) {
            adapter.rowListener.onRowClick(item);
        }
    }
}
