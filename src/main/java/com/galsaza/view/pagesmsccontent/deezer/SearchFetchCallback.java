package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;

/**
 * Handles one search request for owner. retryCount persists across errors and is reset by a
 * non-null result or by giving up.
 */
final class SearchFetchCallback implements ResultCallback {
    private int retryCount;
    final DeezerSearchFragment owner;

    @Override
    public final void onError() {
        // Retry up to three times before giving up.
        retryCount = retryCount + 1;
        // The count goes up first, so errors 1 to 3 each resend and the fourth gives up: at most
        // four requests. Each resend reads owner.searchUrl again.
        if (retryCount <= 3) {
            DeezerClient.requestItem(owner.searchUrl, this);
            return;
        }
        Log.i("Deezer", "FragDeezerSearch中搜索失败超过3次");
        retryCount = 0;
        owner.showSearching(false, null);
        DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
    }

    @Override
    public final void onResult(Object result) {
        DeezerItem item = (DeezerItem) result;
        if (item == null) {
            owner.showSearching(false, null);
            return;
        }
        retryCount = 0;
        // The match is case-sensitive. A result whose title lacks the current query is dropped,
        // and the search state is left unchanged.
        if (item.title.contains(owner.query)) {
            owner.showSearching(false, null);
            owner.showSearchResult(item);
        }
    }

    SearchFetchCallback(DeezerSearchFragment deezersearchfragment) {
        owner = deezersearchfragment;
        retryCount = 0;
    }
}
