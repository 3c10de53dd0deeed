/*
 * Reports the result of a request that adds a whole album to a playlist. Like the single-track
 * handler it toasts the outcome and pops the back stack on success. Its showMessageOnUi calls pass
 * null instead of the adding text, and on success that call comes before the toast.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.Album;
import com.galsaza.model.rhapsody.Playlist;

import org.apache.http.Header;

final class AddToPlaylistHandler extends StringResponseHandler {
	final PlaylistsFragment owner;
	final Album album;
	final Playlist playlist;

	AddToPlaylistHandler(PlaylistsFragment owner, Album album, Playlist playlist) {
		this.owner = owner;
		this.album = album;
		this.playlist = playlist;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		String message = owner.resources.getString(com.galsaza.MusicMecca.R.string.sourcemanage_tidal_016);
		WAApplication.instance.showToast(owner.getActivity(), message);
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		// The album title fills the first argument of the added_to template and the playlist title
		// fills the second.
		String message = String.format(owner.resources.getString(com.galsaza.MusicMecca.R.string.added_to), new Object[] { album.title, playlist.title });
		WAApplication.instance.showToast(owner.getActivity(), message);
		// Skipped when the fragment is no longer attached, since getActivity then returns null.
		FragmentActivity activity = owner.getActivity();
		if ((activity == null) || (activity.getSupportFragmentManager() == null)) {
			return;
		}
		activity.getSupportFragmentManager().popBackStack();
	}
}
