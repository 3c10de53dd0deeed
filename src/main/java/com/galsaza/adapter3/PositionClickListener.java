/*
 * Click handler bound to one position. It forwards that position to the owning GenresAdapter's
 * listener if one is set when the click happens.
 */
package com.galsaza.adapter3;

import android.view.View;

final class PositionClickListener
        implements View.OnClickListener
{
    final GenresAdapter owner;
    final int position;

    PositionClickListener(GenresAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.owner.listener != null)
            this.owner.listener.onSelect(this.position);
    }
}
