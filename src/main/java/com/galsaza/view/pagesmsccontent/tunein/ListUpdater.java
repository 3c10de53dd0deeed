/*
 * Runnable posted by ItemLoadListener that applies one loaded BrowseItem to TuneInSearchFragment:
 * it ends any pull-to-refresh in progress, shows either the empty hint or the result list
 * depending on whether the item has children, gives the children to the adapter and calls
 * showMessageOnUi with false.
 */
package com.galsaza.view.pagesmsccontent.tunein;

import android.view.View;

import com.galsaza.action.tunein.browse.BrowseItem;
import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

final class ListUpdater implements Runnable
{
    final ItemLoadListener loader;
    final BrowseItem item;

    @Override
    public void run()
    {
        if (loader.fragment.resultList.isRefreshing())
            loader.fragment.resultList.onRefreshComplete();
 
        // The children are copied into a new list, so the adapter holds a list separate from
        // item.children.
        List<BrowseItem> children = new ArrayList<BrowseItem>();
        children.addAll(item.children);
        // Zero children shows the hint and hides the list; one or more does the reverse.
        if (children.size() <= 0) {
            loader.fragment.emptyHintView.setVisibility(View.VISIBLE);
            loader.fragment.resultList.setVisibility(View.GONE);
        } else {
            loader.fragment.emptyHintView.setVisibility(View.GONE);
            loader.fragment.resultList.setVisibility(View.VISIBLE);
        }
        
        loader.fragment.tuneInAdapter.setItems(children);
        WAApplication.instance.showMessageOnUi(loader.fragment.getActivity(), false, null);
    }

    ListUpdater(ItemLoadListener l, BrowseItem item)
    {

        super();
        loader = l;
        this.item = item;
    }
}
