/*
 * Receives one artist's details, requested by its subtitle, and hands them to an
 * ArtistDetailFragment. The returned children replace the held artist's children, and the artist
 * is shown as a single AlbumInfo at position 0, followed by menu flags and options. Failed
 * requests are re-sent with this same callback until retries run out, and then the user info is
 * fetched instead.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.util.Log;

import com.galsaza.action.deezer.DeezerApi;
import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.action.deezer.ResultCallback;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.model.deezer.DeezerSong;

import java.util.Arrays;

// 请求 artist 详情的回调, 失败时最多重试3次, 之后重新获取用户信息
final class ArtistFavoriteChecker implements ResultCallback {
	private int retryCount;
	final com.galsaza.view.pagesmsccontent.deezer.ArtistDetailFragment detailFragment;
	private com.galsaza.model.deezer.DeezerItem artist;
	private int pendingId;
	
				
	@Override
	public final void onError() {
		retryCount = retryCount + 1;
		// The counter is incremented first, so failures one to three retry and the fourth failure
		// in a row goes to the user-info request.
		if (retryCount <= 3) {
			DeezerClient.requestItem(artist.subtitle, this);
		} else {
			Log.i("Deezer", "FragDeezerArtistDetail中判断artist的Favorite状态失败超过3次");
			DeezerApi.getInstance().getUserInfo("Deezer", 
					new UserInfoCallback(detailFragment));
		}
	}

	
		
	@Override
	public final void onResult(Object result) {
		DeezerItem item = (DeezerItem) result;
		if (item != null) {
			retryCount = 0;
			// The result is applied only when children came back, the fragment's dialog is absent
			// or showing, and selectedIndex equals pendingId, which the constructor sets to -2.
			if (item.children != null 
					&& item.children.size() != 0
					&& (detailFragment.dialog == null || detailFragment.dialog.isShowing())
					&& detailFragment.selectedIndex == pendingId) {
				artist.children = item.children;
				AlbumInfo albumInfo = DeezerSong.fromItem(artist);
				detailFragment.showSongs(Arrays.asList(new AlbumInfo[]{ albumInfo }), 0);
				detailFragment.updateMenuFlags(artist.children);
				detailFragment.showOptions(detailFragment.contentView);
			}
		}
	}



		public ArtistFavoriteChecker(ArtistDetailFragment detail, DeezerItem item) {
		detailFragment = detail;
		retryCount = 0;
		artist = item;
		pendingId = -2;
	}
	
	}
