/*
 * Receives the outcome of a directory browse: the parsed root item, or a failure.
 */
package com.galsaza.action.tunein;

import com.galsaza.action.tunein.browse.BrowseItem;

public abstract interface BrowseListener
{
    public abstract void onFailure();

    public abstract void onLoaded(BrowseItem item);
}
