package com.galsaza.view.pagesmsccenter;

import android.support.v4.app.Fragment;

import com.galsaza.action.douban.LoginListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DoubanAlbumInfo;

/**
 * Answer of the Douban "like_song" request: hides the wait message, and on success marks the current
 * track's songLike as "1". Used by the three play control fragments.
 */
final class LikeSongCallback implements LoginListener {
	final Fragment fragment;

	LikeSongCallback(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
		DeviceItem device = WAApplication.instance.activeDevice;
		if (device != null && device.playerStatus.currentTrack instanceof DoubanAlbumInfo) {
			((DoubanAlbumInfo) device.playerStatus.currentTrack).songLike = "1";
		}
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
	}
}
