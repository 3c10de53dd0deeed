/*
 * Called when an entry's action control is tapped, with the entry's position and the adapter's
 * list.
 */
package com.galsaza.action.tunein.browse;

import java.util.List;

public abstract interface ItemActionListener
{
    public abstract void onItemAction(int position, List<BrowseItem> items);
}
