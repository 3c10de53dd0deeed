/*
 * Forwards a track row tap to the adapter's track listener, passing the bound position and the
 * list that getItems() returns at tap time. The tap is ignored when no listener is set.
 */
package com.galsaza.adapter4;

import android.view.View;

final class XmlyTrackClickListener implements View.OnClickListener
{
    XmlyTrackClickListener(XmlyTrackAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    final XmlyTrackAdapter adapter;
    final int              position;

    @Override
    public final void onClick(View v)
    {
        if (adapter.trackListener != null) {
            adapter.trackListener.onTrackClick(position, adapter.getItems());
        }
    }
}
