/*
 * Applies a loaded browse result to NetRadioMenuFragment on its handler's thread. It shows the
 * empty hint when the item has no children and hides it otherwise. It then puts a copy of the
 * children into the adapter and ends loading through finishLoading.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.action.tunein.browse.BrowseItem;

final class ListUpdateTask
    implements Runnable
{

    final ContentEventsAdapter parent;
    final BrowseItem item;

    ListUpdateTask(ContentEventsAdapter contenteventsadapter, BrowseItem browseitem)
    {
        parent = contenteventsadapter;
        item = browseitem;
    }

    @Override
    public final void run()
    {
        List<BrowseItem> arraylist = new ArrayList<>();
        arraylist.addAll(item.children);
        if(arraylist.size() <= 0)
            NetRadioMenuFragment.showEmptyHint(parent.owner);
        else
            NetRadioMenuFragment.hideEmptyHint(parent.owner);
        parent.owner.adapter.setItems(arraylist);
        NetRadioMenuFragment.finishLoading(parent.owner);
    }
}
