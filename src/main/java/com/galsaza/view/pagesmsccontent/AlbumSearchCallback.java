/*
 * Handles the result of an album search started from a song's options dialog. It opens the first
 * returned album whose artist contains the selected song's artist, ignoring case and surrounding
 * spaces, in a new AlbumListFragment. Every path first hides the progress message through
 * showMessageOnUi, and each miss or failure shows the no-albums toast.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.listloader.album.AlbumListFragment;

import java.util.List;

final class AlbumSearchCallback
		implements SongListResultCallback {

	/**
	 * Song whose artist name is matched against the results and whose album art is carried over to
	 * the opened album.
	 */
	final AlbumInfo                   item;
	final SongOptionsFragment fragment;

	AlbumSearchCallback(final SongOptionsFragment fragment,
						final AlbumInfo item) {

		super();
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		WAApplication.instance.showToast(fragment.getActivity(), WAApplication.instance.getResources().getString(R.string.error_no_albums));
		fragment.optionsDialog.dismiss();
	}

	@Override
	public final void onSuccess(List<AlbumInfo> list) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		boolean found = false;
		String msg = WAApplication.instance.getResources().getString(R.string.error_no_albums);
		if (list != null) {
			// Both sides are trimmed and upper-cased and then compared as a substring, so a
			// selected artist "band" matches a result artist " The Band Live " because THE BAND
			// LIVE contains BAND. An empty selected artist matches every result with a non-null
			// artist.
			String name = item.artist.trim().toUpperCase();
			for (int i = 0; i < list.size(); i++) {
				AlbumInfo info = list.get(i);
				String singerName = info.artist;
				if (singerName != null) {
					singerName = singerName.trim().toUpperCase();
				}
				if ((singerName != null) && (singerName.contains(name))) {
					AlbumListFragment fr = new AlbumListFragment();
					String url = String.format("http://api.dongting.com/song/album/%s", "" + info.albumId);
					// The opened album shows the art of the song that started the search, not the
					// result's own value.
					info.albumArtUri = item.albumArtUri;
					fr.setCurrentItem(info, true, url);
					FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, fr, true);
					fragment.getActivity();
					fragment.optionsDialog.dismiss();
					found = true;
					break;
				}
			}
			if (!found) {
				WAApplication.instance.showToast(fragment.getActivity(), msg);
				fragment.optionsDialog.dismiss();
				return;
			}
		} else {
			// With a null list the toast is shown but the options dialog stays open, while the
			// no-match path above also dismisses it.
			WAApplication.instance.showToast(fragment.getActivity(), msg);
			return;
		}
	}

	@Override
	public final void onPagedSuccess(List<AlbumInfo> list, int next) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	}
}
