/*
 * Loads the album list from the music search API once the activity exists, and shows per-item
 * options when a row is loaded. Without a list view it only shows the empty view. Otherwise it
 * shows a wait message and requests albums for sourceKey, with results arriving through
 * albumCallback.
 */
package com.galsaza.view.pagesmsccontent.listloader.album;

import android.os.Bundle;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.MusicSearchApi;
import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.MyMusicFragment;

import java.util.List;

public final class AlbumListFragment extends MyMusicFragment {
	final SongListResultCallback albumCallback = new AlbumListCallback(this);

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (this.listView == null) {
			setEmptyVisible(contentView, true);
		} else {
			WAApplication.instance.showMessageOnUi(getActivity(), true, getActivity().getString(R.string.pleasewait));
			MusicSearchApi.requestAlbumSearch(sourceKey, albumCallback);
		}
	}

	/**
	 * The albums option is always off here, while the singer list enables it per item.
	 */
	@Override
	public final void onListLoaded(int position, List<AlbumInfo> result) {
		showSongs(result, position);
		setSaveEnabled(false);
		updateFavoriteOption();
		setArtistsEnabled(true);
setAlbumsEnabled(false);
		showOptions(listView);
	}
}
