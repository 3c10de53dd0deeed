/*
 * Forwards a tap on a paged track row to the adapter's row listener, passing the bound position
 * and the current list from getItems(). The tap does nothing while no listener is set.
 */
package com.galsaza.adapter4;

import android.view.View;

final class XmlyTrackPagedClickListener implements View.OnClickListener
{
    XmlyTrackPagedClickListener(XmlyTrackPagedAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    final XmlyTrackPagedAdapter adapter;
    final int                         position;

    @Override
    public final void onClick(View v)
    {
        if (adapter.rowListener != null) {
            adapter.rowListener.onRowClick(position, adapter.getItems());
        }
    }
}
