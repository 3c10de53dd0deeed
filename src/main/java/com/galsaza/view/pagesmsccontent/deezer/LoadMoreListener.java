/*
 * Loads the next page of the search result when the list's refresh listener fires.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.ListView;

import com.pulltorefresh.library.view.t;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.view.alarm.TextUtils2;

final class LoadMoreListener
    implements t<ListView>
{
    final DeezerSearchResultFragment owner;

    LoadMoreListener(DeezerSearchResultFragment deezersearchresultfragment)
    {
        owner = deezersearchresultfragment;
    }

    @Override
    public final void onRefresh()
    {
        // Without a next-page URL there is nothing to load. The refresh is just ended, posted so
        // it runs after onRefresh() returns.
        if (owner.item == null || owner.item.page == null || owner.item.page.next == null || TextUtils2.StringUtils.isEmpty(owner.item.page.next.url))
        {
            owner.handler9.post(new SearchRefreshCompleteRunnable(owner));
            return;
        } else
        {
            // Reuses the fragment's callback, so the onResume fetch and later pages share one
            // retry counter.
            if (owner.loadCallback == null)
            {
                owner.loadCallback = new ResultLoadCallback(owner);
            }
            // Set before the request because ResultLoadCallback.onError retries currentUrl.
            owner.currentUrl = owner.item.page.next.url;
            // true marks the answer as an extra page that applyResult appends; ResultLoadCallback
            // ends the refresh when a non-null page arrives.
            DeezerClient.requestItemAsync(owner.currentUrl, true, owner.loadCallback);
            return;
        }
    }
}
