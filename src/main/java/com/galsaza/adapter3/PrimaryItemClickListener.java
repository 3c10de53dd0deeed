/*
 * Click handler bound to one row position; on click it passes that position to the owning
 * adapter's moreClickListener through onSecondaryItemClick, and does nothing while that listener
 * is null.
 */
package com.galsaza.adapter3;

import android.view.View;

final class PrimaryItemClickListener implements View.OnClickListener
{
    final QobuzSearchTrackAdapter owner;
    final int position;

    PrimaryItemClickListener(QobuzSearchTrackAdapter trackAdapter, int position)
    {
        owner = trackAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.moreClickListener != null)
            owner.moreClickListener.onSecondaryItemClick(position);
    }
}
