/*
 * Click handler bound to one row position. It reads the owning SearchResultAdapter's itemListener
 * at click time, so a listener set after binding still applies and a null one ignores the click.
 */
package com.galsaza.adapter3;

import android.view.View;

final class ItemClickListener
        implements View.OnClickListener
{
    final SearchResultAdapter owner;
    final int position;

    ItemClickListener(SearchResultAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        if (this.owner.itemListener != null)
            this.owner.itemListener.onItemClick(this.position);
    }
}
