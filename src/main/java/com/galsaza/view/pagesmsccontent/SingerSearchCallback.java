/*
 * Handles the paged result of a singer search started from a song's options dialog. It takes the
 * first result whose artist contains the selected song's artist, ignoring case and surrounding
 * spaces, and whose singerId is positive, and opens SingerSongsFragment for it. onSuccess does
 * nothing, so results are handled only in onPagedSuccess, and its next argument is not used.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.track.TrackInfo;
import com.galsaza.view.pagesmsccontent.listpage.SingerSongsFragment;

import java.util.List;

final class SingerSearchCallback
		implements SongListResultCallback {

	final AlbumInfo                   item;
	final SongOptionsFragment fragment;

	SingerSearchCallback(final SongOptionsFragment fragment,
						 final AlbumInfo item) {

		super();
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.error_no_singers));
		fragment.optionsDialog.dismiss();
	}

	@Override
	public final void onSuccess(List<AlbumInfo> list) {
	}

	@Override
	public final void onPagedSuccess(List<AlbumInfo> list, int next) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		boolean found = false;
		String msg = WAApplication.instance.getResources().getString(R.string.error_no_singers);
		if (list != null) {
			String name = item.artist.trim().toUpperCase();
			for (int i = 0; i < list.size(); i++) {
				AlbumInfo info = list.get(i);
				String singerName = info.artist;
				if (singerName != null) {
					singerName = singerName.trim().toUpperCase();
				}
				if ((singerName != null) && (singerName.contains(name))) {
					// A name match with singerId 0 or below is skipped and the search goes on with
					// the next result.
					if (info.singerId > 0L) {
						// The singer is carried into setSong as a TrackInfo: duration holds the
						// singer id, title holds the singer name and artist holds the result's
						// album-art value.
						TrackInfo track = new TrackInfo();
						track.duration = info.singerId;
						track.title = info.artist;
						track.artist = info.albumArtUri;
						SingerSongsFragment fr = new SingerSongsFragment();
						fr.setSong(track);
						FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, fr, true);
						fragment.getActivity();
						fragment.optionsDialog.dismiss();
						found = true;
						break;
					}
				}
			}
			// Unlike AlbumSearchCallback, a miss here shows the toast but leaves the options
			// dialog open.
			if (!found) {
				WAApplication.instance.showToast(fragment.getActivity(), msg);
				return;
			}
		} else {
			WAApplication.instance.showToast(fragment.getActivity(), msg);
			return;
		}
	}
}
