/*
 * Per-row click handler that keeps its row position and hands it to SlideMenuAdapter's listener on
 * click, skipping the call while none is set.
 */
package com.galsaza.adapter3;

import android.view.View;

final class SlideMenuClickListener implements View.OnClickListener
{
    final SlideMenuAdapter owner;
    final int position;

    SlideMenuClickListener(SlideMenuAdapter slidemenuadapter, int position)
    {
        owner = slidemenuadapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.listener != null)
            owner.listener.onSlideMenuClick(position);
    }
}
