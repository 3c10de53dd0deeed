/*
 * Carries out the option picked from the menu that loadOptions builds, dispatching on the entry's
 * type code. Code 3 adds or removes the selected track from Qobuz favorites, 4 opens the playlist
 * screen, 5 appends to the current queue, 6 shows the artist and 7 the album. Every branch except
 * 5 reads favoriteTracks at selectedIndex, which must be in range, and acts only on a SearchTrack.
 * The dialog is dismissed afterwards, whatever was picked.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.content.Intent;

import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.model.DeviceStatus;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.songs.QobuzTrackEntry;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.dialog.OptionSelectListener;
import com.galsaza.view.pagesmsccontent.qobuz.TabQobuzMgtActivity;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

final class MenuSelectListener implements OptionSelectListener {
	final FavoriteTracksFragment owner;

	MenuSelectListener(FavoriteTracksFragment parent) {
		owner = parent;
	}

	@Override
	public void onOptionSelected(int position, List<DeviceStatus> results) {
		// loaded is cleared first, as on cancel.
		owner.loaded = false;
		// position indexes the fragment's optionItems, the list that loadOptions filled.
		DeviceStatus item = owner.optionItems.get(position);
		if (item.type == 3) {
			if (owner.isFavorite) {
				DeviceModelBase srcTrack = owner.favoriteTracks.get(owner.selectedIndex);
				if (srcTrack instanceof SearchTrack) {
					SearchTrack track = (SearchTrack) srcTrack;
					// On success, RemoveTrackCallback drops the entry from favoriteTracks at
					// whatever selectedIndex is at that moment.
					CatalogJsonParser.deleteFavorite("track_ids", track.id, new RemoveTrackCallback(owner));
				}
			} else {
				DeviceModelBase srcTrack = owner.favoriteTracks.get(owner.selectedIndex);
				if (srcTrack instanceof SearchTrack) {
					SearchTrack track = (SearchTrack) srcTrack;
					// The toast shown after adding starts with track.artistName.
					CatalogJsonParser.addFavorite("track_ids", track.id, new AddTrackCallback(owner,
							track.artistName));
				}
			}
		} else if (item.type == 4) {
			Intent intent = new Intent(owner.getActivity(), TabQobuzMgtActivity.class);
			DeviceModelBase srcTrack = owner.favoriteTracks.get(owner.selectedIndex);
			if (srcTrack instanceof SearchTrack) {
				SearchTrack track = (SearchTrack) srcTrack;
				SongInfo songInfo = new SongInfo();
				songInfo.artistName = track.artistLabel;
				songInfo.name = track.artistName;
				songInfo.infoText = track.searchId;
				QobuzTrackEntry entry = new QobuzTrackEntry();
				entry.searchId = track.searchId;
				entry.artistName = track.artistName;
				intent.putExtra("TabQobuzMgtActivity_data_item", songInfo);
				// Arrays.asList returns a serializable list, so the cast lets the one-entry list
				// travel as an extra.
				intent.putExtra("TabQobuzMgtActivity_tracks", (Serializable) Arrays.asList(entry));
				owner.startActivity(intent);
			}
		} else if (item.type == 5) {
			// The shared request is reset and refilled to describe the favorites list as the
			// current Qobuz queue before appendToQueue is called with the chosen entry.
			SourceItemBase.reset(owner.request);
			owner.request.name = "CurrentQueue";
			owner.request.source = "Qobuz";
			owner.request.searchUrl = String.format("https://www.qobuz.com/api.json/0.2/"
					+ "favorite/getUserFavorites?app_id=%s&offset=0&limit=500&type=%s&user_auth_token=%s", new Object[] {
					"YOUR_QOBUZ_APP_ID", "tracks", UserCache.getInstance().loadForCurrentUser().authToken });
			owner.request.radio = false;
			owner.request.quality = "" + UserCache.getInstance().getCachedIndex();
			owner.appendToQueue(item);
		} else if (item.type == 6) {
			DeviceModelBase srcTrack = owner.favoriteTracks.get(owner.selectedIndex);
			if (srcTrack instanceof SearchTrack) {
				SearchTrack track = (SearchTrack) srcTrack;
				SeeArtistFragment fragment = new SeeArtistFragment();
				SongInfo songInfo = new SongInfo();
				songInfo.artistName = track.artistLabel;
				songInfo.lyricsId = track.isNew;
				fragment.setArtist(songInfo);
				owner.replaceFragment(owner.getActivity(), fragment);
			}
		} else if (item.type == 7) {
			DeviceModelBase srcTrack = owner.favoriteTracks.get(owner.selectedIndex);
			if (srcTrack instanceof SearchTrack) {
				SearchTrack track = (SearchTrack) srcTrack;
				AlbumDetailFragment fragment = new AlbumDetailFragment();
				fragment.setAlbum(SearchTrack.toSongInfo(track));
				owner.replaceFragment(owner.getActivity(), fragment);
			}
		}
		owner.optionsDialog.dismiss();
	}
}
