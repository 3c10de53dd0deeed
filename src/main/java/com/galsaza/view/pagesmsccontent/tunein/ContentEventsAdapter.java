/*
 * Browse callback for NetRadioMenuFragment. A failure goes to finishItemLoading. A loaded item is
 * wrapped in a ListUpdateTask and posted to the fragment's handler, which then replaces the list
 * contents.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import com.galsaza.action.tunein.BrowseListener;
import com.galsaza.action.tunein.browse.BrowseItem;

final class ContentEventsAdapter
    implements BrowseListener
{

    final NetRadioMenuFragment owner;

    ContentEventsAdapter(NetRadioMenuFragment netradiomenufragment)
    {
        owner = netradiomenufragment;
    }

    @Override
    public final void onFailure()
    {
        NetRadioMenuFragment.finishItemLoading(owner);
    }

    @Override
    public final void onLoaded(BrowseItem browseitem)
    {
        if(owner.handler != null)
            owner.handler.post(new ListUpdateTask(this, browseitem));
    }
}
