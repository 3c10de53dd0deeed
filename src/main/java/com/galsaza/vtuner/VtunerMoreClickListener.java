/*
 * Forwards a more-icon tap on a browse row to the adapter's public moreListener, passing the item
 * captured at bind time. The stored position is not passed on, and the tap is ignored while no
 * listener is set.
 */
package com.galsaza.vtuner;

import android.view.View;

import com.galsaza.model.vtuner.VTunerItem;

final class VtunerMoreClickListener implements View.OnClickListener
{
    VtunerMoreClickListener(VtunerAdapter adapter, int position, VTunerItem item){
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
        if (adapter.moreListener != null) {
            adapter.moreListener.onMoreClick(item);
        }
    }
}
