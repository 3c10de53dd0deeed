/*
 * Click handler for a row's more button. It reads the owning SearchResultAdapter's moreListener
 * when clicked and passes the bound position, doing nothing if no listener is set.
 */
package com.galsaza.adapter3;

import android.view.View;

final class MoreClickListener
        implements View.OnClickListener
{
    final SearchResultAdapter owner;
    final int position;

    MoreClickListener(SearchResultAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.owner.moreListener != null)
            this.owner.moreListener.onMoreClick(this.position);
    }
}
