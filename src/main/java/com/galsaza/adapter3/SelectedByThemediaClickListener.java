/*
 * Click handler created for each bound row; it keeps that row's position and, on click, passes it
 * to the adapter's listener if one is set at that moment.
 */
package com.galsaza.adapter3;

import android.view.View;

final class SelectedByThemediaClickListener implements View.OnClickListener
{
    final SelectedByThemediaAdapter owner;
    final int position;

    SelectedByThemediaClickListener(SelectedByThemediaAdapter selectedbythemediaadapter, int position)
    {
        owner = selectedbythemediaadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.listener != null)
            owner.listener.onSelectedByThemediaClick(position);
    }
}
