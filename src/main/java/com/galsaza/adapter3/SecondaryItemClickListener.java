/*
 * Click handler bound to one row position; on click it hands that position to the owning adapter's
 * rowClickListener through onPrimaryItemClick, and skips the call while no listener is set.
 */
package com.galsaza.adapter3;

import android.view.View;

final class SecondaryItemClickListener implements View.OnClickListener
{
    final QobuzSearchTrackAdapter owner;
    final int position;

    SecondaryItemClickListener(QobuzSearchTrackAdapter trackAdapter, int position)
    {
        owner = trackAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.rowClickListener != null)
            owner.rowClickListener.onPrimaryItemClick(position);
    }
}
