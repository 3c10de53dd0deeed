/*
 * Receives the album search result for AlbumListFragment. On success it hides loading and posts
 * the list to the fragment's handler as an AlbumListResultRunnable. On failure it hides loading,
 * shows the empty view, disables play and preset, and shows an error toast. Paged results are
 * ignored.
 */
package com.galsaza.view.pagesmsccontent.listloader.album;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.SongListResultCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;

import java.util.List;

final class AlbumListCallback implements SongListResultCallback {

	final AlbumListFragment fragment;

	AlbumListCallback(AlbumListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(List<AlbumInfo> result) {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
		if (fragment.handler != null)
			fragment.handler.post(new AlbumListResultRunnable(this, result));
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);

		fragment.setEmptyVisible(fragment.contentView, true);
		fragment.playButton.setEnabled(false);
		fragment.presetButton.setEnabled(false);

		try {
			// Any exception while showing the toast is swallowed, so the failure path still ends
			// with the buttons disabled.
			WAApplication.instance.showToast(fragment.getActivity(),
					WAApplication.instance.getResources().getString(R.string.error_no_albums));
		} catch (Exception e) {
		}
	}

	@Override
	public final void onPagedSuccess(List<AlbumInfo> result, int total) {

	}

}
