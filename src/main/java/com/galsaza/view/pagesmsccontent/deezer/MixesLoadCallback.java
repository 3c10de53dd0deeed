/*
 * Receives mix-page results for DeezerMyMixesFragment and retries failed loads. A non-null result
 * resets the retry count, ends the refresh indicator and hands the page to showMixes; a null
 * result is ignored. Each error re-requests fragment.mixId with the same isMore flag.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.LoadCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.deezer.DeezerItem;

final class MixesLoadCallback implements LoadCallback {
	final DeezerMyMixesFragment fragment;
	
	private int retryCount;

	MixesLoadCallback(DeezerMyMixesFragment fragment) {
		super();
		
		retryCount = 0;
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object result, boolean isMore) {
		DeezerItem mix = (DeezerItem)result;
		if (mix != null)
		{
			retryCount = 0;
			fragment.handler9.post(new MixesRefreshCompleteRunnable(fragment));
			fragment.showMixes(mix, isMore, false);
		}
	}

	@Override
	public void onError(boolean isMore) {
		retryCount++;
		
		// Errors 1 to 3 each trigger a retry, so one load makes at most four requests. The fourth
		// error resets the count, stops the indicator, clears the message and asks for user info.
		if (retryCount <= 3) {
			DeezerClient.requestItemAsync(fragment.mixId, isMore, this);
		} else {
			retryCount = 0;
			fragment.listView.onRefreshComplete();
			WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
			Log.i("Deezer", "FragDeezerMyMixes中获取mixesEntry失败超过3次");
			
			DeezerApi api = DeezerApi.getInstance();
			api.getUserInfo("Deezer", new UserInfoCallback(fragment));
		}
	}
}
