/*
 * Applies a loaded browse result to TuneInBrowseFragment on the handler's thread. It ends any
 * pull-to-refresh in progress and shows the empty hint only when the item has no children. It then
 * gives the adapter a copy of the children and calls showMessageOnUi with false.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.app.WAApplication;

final class ContentUpdateTask
    implements Runnable
{

    final ContentEventListener owner;
    final BrowseItem item;

    ContentUpdateTask(ContentEventListener contenteventlistener, BrowseItem browseitem)
    {
        owner = contenteventlistener;
        item = browseitem;
    }

    @Override
    public final void run()
    {
        if(owner.owner.listView.isRefreshing())
            owner.owner.listView.onRefreshComplete();
        // The adapter receives a fresh list rather than item.children itself.
        List<BrowseItem> arraylist = new ArrayList<>();
        arraylist.addAll(item.children);
        if(arraylist.size() <= 0)
            owner.owner.setEmptyVisible(true);
        else
            owner.owner.setEmptyVisible(false);
        owner.owner.adapter.setItems(arraylist);
        WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
    }
}
