package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.List;

/**
 * Like FavoriteOptionRetry, but a result is merged into the shared list at position and the list
 * is re-queued.
 */
final class FavoriteStatusRetry
	implements ResultCallback
{

	@Override
	public final void onError() {
	    retryCount++;
	    // Errors one to three re-request itemId with this same callback; the fourth asks the
	    // device for user info instead.
	    if (retryCount <= 3) {
	        if (!StringUtils.isEmpty(itemId))
	            DeezerClient.requestItem(itemId, this);
	        return;
	    } else {
	        Log.i("Deezer", "FragDeezerBase\u4E2D\u83B7\u53D6Favorite\u72B6\u6001\u5931\u8D25\u8D85\u8FC73\u6B21");
	        DeezerApi.getInstance().getUserInfo("Deezer", new UserInfoCallback(owner));
	        return;
	    }
	}

	@Override
	public final void onResult(Object result) {
	    DeezerItem deezeritem = (DeezerItem)result;
	    if (deezeritem != null) {
	        retryCount = 0;
	        // Only update the list while the same entry is still selected.
	        if ((owner.dialog == null || owner.dialog.isShowing()) && owner.selectedIndex == position) {
	            // The value returned by mergeFavoriteOptions for the old and fresh entries replaces the
	            // entry at position. A hidden dialog or a changed selection drops the result.
	            deezeritem = TrackListFragment.mergeFavoriteOptions(items.get(position), deezeritem);
	            items.set(position, deezeritem);
	            owner.addToQueueAt(items, position);
	            return;
	        }
	    }
	}

    public FavoriteStatusRetry(TrackListFragment fragment, String s, int i, List list)
    {
        owner = fragment;
        retryCount = 0;
        itemId = s;
        position = i;
        items = list;
    }

    final TrackListFragment owner;
    private int retryCount;
    private String itemId;
    private int position;
    private List<DeezerItem> items;

}
