/*
 * Handles a click on a row of the results held by QobuzSearchFragment, choosing the action by the
 * row's type and itemId. An itemId of 1 does nothing, and 2 opens the see-all screen for that type
 * with the current query. For SearchTrack, artist (SongSummary) and Playlist rows, -1 turns the
 * list position into an index within that type's own list. It does this by subtracting the rows
 * shown earlier: one leading row, then the trackList, searchResults and artistList sections in
 * that order, then the clicked section's header. A Status row opens the history popup.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.OnItemClickListener;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.Playlist;
import com.galsaza.model.data.search.SearchTrack;
import com.galsaza.model.data.search.SongSummary;
import com.galsaza.model.data.search.Status;
import com.galsaza.model.data.search.Track;
import com.galsaza.model.data.songs.SongInfo;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.callbacks.QobuzPlaylistDetailFragment;
import com.galsaza.view.pagesmsccontent.qobuz.similar.SeeArtistFragment;

final class TracksItemClickListener implements OnItemClickListener {

	final QobuzSearchFragment searchFragment;
	TracksItemClickListener(QobuzSearchFragment searchFragment) {
		this.searchFragment = searchFragment;
	}

	@Override
	public void onItemClick(int position) {
		DeviceModelBase base = searchFragment.items.get(position);
		if (base instanceof Track) {
			Track track = (Track) base;
			// For Track rows, -1 opens the album detail screen for that row directly, with no
			// index arithmetic.
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					SeeAllArtistsFragment handler = new SeeAllArtistsFragment();
					handler.setArtistName(searchFragment.query);
					BaseChartsFragment.replaceFragment(searchFragment.getActivity(), handler);
				} else if (track.itemId == -1) {

					AlbumDetailFragment handler = new AlbumDetailFragment();
					handler.setAlbum(Track.toSongInfo(track));
					BaseChartsFragment.replaceFragment(searchFragment.getActivity(), handler);
				}
			}
		} else if (base instanceof SearchTrack) {
			SearchTrack track = (SearchTrack) base;
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					
					// The see-all tracks screen gets the search query as its keyword.
					QobuzSeeAllTracksFragment handler = new QobuzSeeAllTracksFragment();
					handler.setKeyword(searchFragment.query);
					BaseChartsFragment.replaceFragment(searchFragment.getActivity(), handler);
				} else if (track.itemId == -1) {
					// skip the rows of the sections shown above this one
					int delta;
					// A section with items counts its items plus a header, plus one more row when
					// its total is at least pageSize, and the other 1 added here is the leading
					// row. For example, 3 tracks with a total of 3 below pageSize give 3+1+1 = 5.
					// The increment below adds this section's header, making 6, so position 7
					// becomes index 1.
					if (searchFragment.trackList.tracks != null && searchFragment.trackList.tracks.size()>0) {
						
						if(searchFragment.trackList.total < QobuzSearchFragment.pageSize) {
							delta = searchFragment.trackList.tracks.size() + 1 + 1;
						} else {
							delta = searchFragment.trackList.tracks.size() + 1 + 1 + 1;
						}
					} else {
						// With no tracks, only the leading row is counted.
						delta = 1;
					}
					delta++;

					int index = position - delta;
					searchFragment.selectedIndex = index;
					// selectedIndex is stored before playback starts from that index.
					QobuzSearchFragment.playSearchTracks(searchFragment, index);
				}
			}
		} else if (base instanceof SongSummary) {
			SongSummary track = (SongSummary) base;
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					
					SeeAllAlbumsFragment handler = new SeeAllAlbumsFragment();
					handler.setTitle(searchFragment.query);
					BaseChartsFragment.replaceFragment(searchFragment.getActivity(), handler);
				} else if (track.itemId == -1) {

					// delta starts at 1 for the leading row. A non-empty trackList replaces it
					// with a count that already includes that row, and the search results section
					// then adds its items, its header and, for a large total, one more row.
					int delta = 1;
					if (searchFragment.trackList.tracks != null && searchFragment.trackList.tracks.size()>0) {
						
						if(searchFragment.trackList.total < QobuzSearchFragment.pageSize) {
							delta = searchFragment.trackList.tracks.size() + 1 + 1;
						} else {
							delta = searchFragment.trackList.tracks.size() + 1 + 1 + 1;
						}
					}

					if (searchFragment.searchResults.results != null && searchFragment.searchResults.results.size()>0) {
						if(searchFragment.searchResults.total < QobuzSearchFragment.pageSize) {
							delta += searchFragment.searchResults.results.size() + 1;
						} else {
							delta += searchFragment.searchResults.results.size() + 1 + 1;
						}
					}
					delta++;
					
					int index = position - delta;
					searchFragment.selectedIndex = index;

					SeeArtistFragment fragment = new SeeArtistFragment();
					// The computed index reads artistList.artists directly, so it must fall inside
					// that list.
					SongSummary artist = searchFragment.artistList.artists.get(searchFragment.selectedIndex);
					SongInfo info = SongSummary.toSongInfo(artist);
					info.artistName = artist.artistName;
					fragment.setArtist(info);
					BaseChartsFragment.replaceFragment(searchFragment.getActivity(), fragment);
				}
			}
		} else if (base instanceof Playlist) {
			Playlist track = (Playlist) base;
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					
					SeeAllPlaylistFragment handler = new SeeAllPlaylistFragment();
					handler.setTitle(searchFragment.query);
					BaseChartsFragment.replaceFragment(searchFragment.getActivity(), handler);
				} else if (track.itemId == -1) {
					int delta;
					if (searchFragment.trackList.tracks != null && searchFragment.trackList.tracks.size()>0) {
						
						if(searchFragment.trackList.total < QobuzSearchFragment.pageSize) {
							delta = searchFragment.trackList.tracks.size() + 1 + 1;
						} else {
							delta = searchFragment.trackList.tracks.size() + 1 + 1 + 1;
						}
					} else {
						delta = 1;
					}

					if (searchFragment.searchResults.results != null && searchFragment.searchResults.results.size()>0) {
						if(searchFragment.searchResults.total < QobuzSearchFragment.pageSize) {
							delta += searchFragment.searchResults.results.size() + 1;
						} else {
							delta += searchFragment.searchResults.results.size() + 1 + 1;
						}
					}

					// Playlists also skip the artist section, counted the same way as the other
					// sections.
					if (searchFragment.artistList.artists != null && searchFragment.artistList.artists.size()>0) {
						if(searchFragment.artistList.total < QobuzSearchFragment.pageSize) {
							delta += searchFragment.artistList.artists.size() + 1;
						} else {
							delta += searchFragment.artistList.artists.size() + 1 + 1;
						}
					}

					// showResults puts no other section before the playlists.
					delta++;

					int index = position - delta;
					searchFragment.selectedIndex = index;

					QobuzPlaylistDetailFragment fragment = new QobuzPlaylistDetailFragment();
					Playlist artist = new Playlist();
					// The computed index must fall inside playlistList.playlists.
					artist = searchFragment.playlistList.playlists.get(searchFragment.selectedIndex);
					fragment.setPlaylist(Playlist.toPlaylistInfo(artist), true);
					BaseChartsFragment.replaceFragment(searchFragment.getActivity(), fragment);
				}
			}
		} else if (base instanceof Status) {
			// The popup is anchored on the search fragment's content view.
			searchFragment.historyPopup.show(searchFragment.contentView);
			searchFragment.getActivity();
		}
	}

}
