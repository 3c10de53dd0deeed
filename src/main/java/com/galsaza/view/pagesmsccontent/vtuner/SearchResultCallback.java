/*
 * Receives each search response for VTunerSearchFragment. It closes the load-more indicator, posts
 * a SearchListUpdater once the handler and adapter exist, then clears the wait message. A failure
 * leaves items and hasMore unchanged.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.galsaza.action.vtuner.VtunerListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.vtuner.VTunerItem;

import java.util.List;

final class SearchResultCallback implements VtunerListCallback
{
    final VTunerSearchFragment fragment;

    SearchResultCallback(VTunerSearchFragment f)
    {
        super();
        fragment = f;
    }
    
    @Override
    public final void onFailure()
    {
        fragment.refreshLayout.loadmoreCompleted();
        if ((fragment.handler != null)
         && (fragment.adapter != null))
        {
            fragment.handler.post(
                    new SearchListUpdater(fragment, fragment.items));
        }
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(List<VTunerItem> items)
    {
        fragment.refreshLayout.loadmoreCompleted();
        // Any non-empty response allows another page; an empty or null response ends paging.
        if (items != null && items.size() > 0)
        {
            fragment.hasMore = true;
        }
        else
        {
            fragment.hasMore = false;
        }
        
        // upstream to the listview
        if (fragment.items == null)
        {
            // After a reset items is null, so the first page's list object is adopted directly,
            // and later pages are appended to it. Example: 20 results followed by 15 leave 35
            // items.
            fragment.items = items;
        }
        else if (items != null)
        {
            fragment.items.addAll(items);
        }
        
        if ((fragment.handler != null)
         && (fragment.adapter != null))
        {
            fragment.handler.post(
                    new SearchListUpdater(fragment, fragment.items));
        }
        
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
    
}
