/*
 * Handles a tap on a whole program row and reports only the bound position. The adapter's row
 * listener is read at tap time, and the tap is ignored when it is null.
 */
package com.galsaza.adapter4;

import android.view.View;

final class XmlyProgramRowClickListener implements View.OnClickListener
{
    XmlyProgramRowClickListener(XmlyProgramAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    final XmlyProgramAdapter adapter;
    final int                position;

    @Override
    public final void onClick(View v)
    {
        if (adapter.rowListener != null) {
            adapter.rowListener.onRowClick(position);
        }
    }
}
