package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.LoadCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

/**
 * One instance serves both the first load and further pages. retryCount is reset by a non-null
 * result or when the retries give up.
 */
final class ResultLoadCallback
    implements LoadCallback
{
    private int retryCount;
    final DeezerSearchResultFragment owner;

    @Override
    public final void onError(boolean flag)
    {
        // Retry up to three times before giving up.
        retryCount = retryCount + 1;
        // Errors 1 to 3 resend and the fourth gives up. The resend uses owner.currentUrl as it
        // stands then and keeps flag, so a page load retries as a page load.
        if (retryCount <= 3)
        {
            DeezerClient.requestItemAsync(owner.currentUrl, flag, this);
            return;
        }
        retryCount = 0;
        owner.listView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
        Log.i("Deezer", "FragDeezerSearchResult获取resultEntry失败超过3次");
        DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
    }

    @Override
    public final void onResult(Object result, boolean flag)
    {
        result = (DeezerItem)result;
        // A null result is ignored: no refresh end and no retry.
        if (result != null)
        {
            retryCount = 0;
            owner.handler9.post(new SearchRefreshCompleteRunnable(owner));
            DeezerSearchResultFragment.applyLoadedResult(owner, ((DeezerItem) (result)), flag);
        }
    }

    ResultLoadCallback(DeezerSearchResultFragment deezersearchresultfragment)
    {
        owner = deezersearchresultfragment;
        retryCount = 0;
    }
}
