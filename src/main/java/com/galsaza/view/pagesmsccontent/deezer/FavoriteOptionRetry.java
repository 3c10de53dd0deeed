/*
 * Callback for a Deezer item request: it retries failed requests and, on success, shows the item's
 * description as a toast on the owning fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.StringUtils;

final class FavoriteOptionRetry
	implements ResultCallback
{

	// Retries the request up to three times, then queries the user info on the device.
	@Override
	public final void onError() {
	    // The count carries across retries because this same object is passed to each new request.
	    // An empty itemId still raises the count but sends nothing, and a non-null result resets
	    // it to zero.
	    retryCount++;
	    if (retryCount > 3) {
	        Log.i("Deezer", "FragDeezerBase\u4E2DfavoriteOption\u5931\u8D25\u8D85\u8FC73\u6B21");
	        DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
	        return;
	    }
	    if (!StringUtils.isEmpty(itemId))
	        DeezerClient.requestItem(itemId, this);
	}

	@Override
	public final void onResult(Object result) {
	    DeezerItem deezeritem = (DeezerItem)result;
	    if (deezeritem != null) {
	        retryCount = 0;
	        WAApplication.instance.showToast(owner.getActivity(), deezeritem.description);
	    }
	}

    public FavoriteOptionRetry(TrackListFragment fragment, String s)
    {
        owner = fragment;
        retryCount = 0;
        itemId = s;
    }

    final TrackListFragment owner;
    private int retryCount;
    private String itemId;

}
