/*
 * Loads the singer list through a playlist search once the activity exists, and shows options for
 * a loaded row. With a list view, it shows a wait message and requests results for sourceKey
 * through singerCallback. Without one, it does nothing. setCurrentItem, onCreate and onCreateView
 * only forward to the parent.
 */
package com.galsaza.view.pagesmsccontent.listloader.singer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.MusicSearchApi;
import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.MyMusicFragment;

import java.util.List;

public final class SingerListFragment extends MyMusicFragment {
	final SongListResultCallback singerCallback = new SingerListCallback(this);

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Unlike the album list, a missing list view leaves the empty view untouched.
		if (this.listView != null) {
			WAApplication.instance.showMessageOnUi(getActivity(), true, getActivity().getString(R.string.pleasewait));
			MusicSearchApi.requestPlaylistSearch(sourceKey, singerCallback);
		}
	}

	@Override
	public final void onListLoaded(int position, List<AlbumInfo> result) {
		showSongs(result, position);
		setSaveEnabled(false);
		updateFavoriteOption();
		setArtistsEnabled(true);
		// position must be a valid index into result. The albums option depends on the item's
		// album text: "Greatest Hits" enables it, while null, empty or spaces-only text such as "
		// " disables it.
		AlbumInfo item = result.get(position);

		if (item.album != null && item.album.trim().length() > 0) {
	setAlbumsEnabled(true);
		} else {
	setAlbumsEnabled(false);
		}

		showOptions(listView);
	}

	@Override
	public final void setCurrentItem(final AlbumInfo item, boolean queue, final String uuid) {
		super.setCurrentItem(item, queue, uuid);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}
}
