/*
 * Handles a tap on a program row's more button for one bound position. It forwards the adapter's
 * items list as it is at tap time, and does nothing while no more listener is set.
 */
package com.galsaza.adapter4;

import android.view.View;

final class XmlyProgramMoreClickListener implements View.OnClickListener
{
    XmlyProgramMoreClickListener(XmlyProgramAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    final XmlyProgramAdapter adapter;
    final int                position;

    @Override
    public final void onClick(View v)
    {
        if (adapter.moreListener != null) {
            adapter.moreListener.onMoreClick(position, adapter.items);
        }
    }
}
