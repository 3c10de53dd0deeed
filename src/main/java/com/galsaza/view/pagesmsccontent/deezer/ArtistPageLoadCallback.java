/*
 * Receives artist list pages for DeezerArtistListFragment, from both the first load and next-page
 * loads. It passes isLoadNext through to showArtists, which appends or replaces the list, and
 * failures re-request owner.artistId with the same flag.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.LoadCallback;
import com.galsaza.app.WAApplication;

// 加载 artist 列表的回调, 失败时最多重试3次
final class ArtistPageLoadCallback implements LoadCallback {
				private int retryCount;
				final com.galsaza.view.pagesmsccontent.deezer.DeezerArtistListFragment owner;
				
				
						
				
				
						@Override
						public final void onError(boolean isLoadNext) {
							retryCount = retryCount + 1;
							if (retryCount <= 3) {
								DeezerClient.requestItemAsync(owner.artistId, isLoadNext, this);
							} else {
								// After the fourth failure in a row, the counter is reset so a
								// later pull gets fresh retries. The refresh and loading
								// indicators are closed before the user info is fetched.
								retryCount = 0;
								owner.gridView.onRefreshComplete();
								WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
								Log.i("Deezer", "FragDeezerArtists中获取ArtistEntry失败超过3次");
								DeezerApi.getInstance().getUserInfo("Deezer", 
										new UserInfoCallback(owner));
							}
						}

				
				
						
						@Override
						public final void onResult(Object result, boolean isLoadNext) {
							com.galsaza.model.deezer.DeezerItem items;
							items = (com.galsaza.model.deezer.DeezerItem) result;
							// A null result is ignored, leaving the counter and the refresh state
							// unchanged.
							if (items != null) {
								retryCount = 0;
								owner.handler.post(new RefreshCompleteTask(owner));
								owner.showArtists(items, isLoadNext, false);
							}
						}
						
						
						

			ArtistPageLoadCallback(DeezerArtistListFragment f) {
			owner = f;
			retryCount = 0;
		}
						
						}
