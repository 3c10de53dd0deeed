/*
 * Reports the result of a request that adds one track to a playlist, for PlaylistsFragment. Both
 * outcomes show a toast and repeat the same showMessageOnUi call with false and the adding text.
 * Only success leaves the playlists screen, by popping the back stack.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.rhapsody.Playlist;
import com.galsaza.model.rhapsody.Track;

import org.apache.http.Header;

final class AddSongHandler extends StringResponseHandler {
	/**
	 * The owner supplies resources and the activity for the messages, and the track and playlist
	 * supply the titles in the success toast.
	 */
	final PlaylistsFragment owner;
	final Track track;
	final Playlist playlist;

	AddSongHandler(PlaylistsFragment owner, Track track, Playlist playlist) {
		this.owner = owner;
		this.track = track;
		this.playlist = playlist;
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		String message = owner.resources.getString(com.galsaza.MusicMecca.R.string.sourcemanage_tidal_016);
		WAApplication.instance.showToast(owner.getActivity(), message);
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, owner.resources.getString(com.galsaza.MusicMecca.R.string.ihr_adding));
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// The added_to template gets the track title as its first argument and the playlist title
		// as its second.
		String message = String.format(owner.resources.getString(com.galsaza.MusicMecca.R.string.added_to), new Object[] { track.title, playlist.title });
		WAApplication.instance.showToast(owner.getActivity(), message);
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, owner.resources.getString(com.galsaza.MusicMecca.R.string.ihr_adding));
		// getActivity returns null once the fragment is detached, so the pop is skipped instead of
		// failing.
		FragmentActivity activity = owner.getActivity();
		if ((activity == null) || (activity.getSupportFragmentManager() == null)) {
			return;
		}
		activity.getSupportFragmentManager().popBackStack();
	}
}
