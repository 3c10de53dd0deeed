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

	final QobuzSearchFragment f;
	TracksItemClickListener(QobuzSearchFragment f) {
		this.f = f;
	}

	@Override
	public void onItemClick(int position) {
		DeviceModelBase base = f.items.get(position);
		if (base instanceof Track) {
			Track track = (Track) base;
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					SeeAllArtistsFragment handler = new SeeAllArtistsFragment();
					handler.setArtistName(f.query);
					BaseChartsFragment.replaceFragment(f.getActivity(), handler);
				} else if (track.itemId == -1) {

					AlbumDetailFragment handler = new AlbumDetailFragment();
					handler.setAlbum(Track.toSongInfo(track));
					BaseChartsFragment.replaceFragment(f.getActivity(), handler);
				}
			}
		} else if (base instanceof SearchTrack) {
			SearchTrack track = (SearchTrack) base;
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					
					QobuzSeeAllTracksFragment handler = new QobuzSeeAllTracksFragment();
					handler.setKeyword(f.query);
					BaseChartsFragment.replaceFragment(f.getActivity(), handler);
				} else if (track.itemId == -1) {
					// skip the rows of the sections shown above this one
					int delta;
					if (f.trackList.tracks != null && f.trackList.tracks.size()>0) {
						
						if(f.trackList.total < QobuzSearchFragment.pageSize) {
							delta = f.trackList.tracks.size() + 1 + 1;
						} else {
							delta = f.trackList.tracks.size() + 1 + 1 + 1;
						}
					} else {
						delta = 1;
					}
					delta++;

					int index = position - delta;
					f.selectedIndex = index;
					QobuzSearchFragment.playSearchTracks(f, index);
				}
			}
		} else if (base instanceof SongSummary) {
			SongSummary track = (SongSummary) base;
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					
					SeeAllAlbumsFragment handler = new SeeAllAlbumsFragment();
					handler.setTitle(f.query);
					BaseChartsFragment.replaceFragment(f.getActivity(), handler);
				} else if (track.itemId == -1) {

					int delta = 1;
					if (f.trackList.tracks != null && f.trackList.tracks.size()>0) {
						
						if(f.trackList.total < QobuzSearchFragment.pageSize) {
							delta = f.trackList.tracks.size() + 1 + 1;
						} else {
							delta = f.trackList.tracks.size() + 1 + 1 + 1;
						}
					}

					if (f.searchResults.results != null && f.searchResults.results.size()>0) {
						if(f.searchResults.total < QobuzSearchFragment.pageSize) {
							delta += f.searchResults.results.size() + 1;
						} else {
							delta += f.searchResults.results.size() + 1 + 1;
						}
					}
					delta++;
					
					int index = position - delta;
					f.selectedIndex = index;

					SeeArtistFragment fragment = new SeeArtistFragment();
					SongSummary artist = f.artistList.artists.get(f.selectedIndex);
					SongInfo info = SongSummary.toSongInfo(artist);
					info.artistName = artist.artistName;
					fragment.setArtist(info);
					BaseChartsFragment.replaceFragment(f.getActivity(), fragment);
				}
			}
		} else if (base instanceof Playlist) {
			Playlist track = (Playlist) base;
			if (track.itemId != 1) {
				if (track.itemId == 2) {
					
					SeeAllPlaylistFragment handler = new SeeAllPlaylistFragment();
					handler.setTitle(f.query);
					BaseChartsFragment.replaceFragment(f.getActivity(), handler);
				} else if (track.itemId == -1) {
					int delta;
					if (f.trackList.tracks != null && f.trackList.tracks.size()>0) {
						
						if(f.trackList.total < QobuzSearchFragment.pageSize) {
							delta = f.trackList.tracks.size() + 1 + 1;
						} else {
							delta = f.trackList.tracks.size() + 1 + 1 + 1;
						}
					} else {
						delta = 1;
					}

					if (f.searchResults.results != null && f.searchResults.results.size()>0) {
						if(f.searchResults.total < QobuzSearchFragment.pageSize) {
							delta += f.searchResults.results.size() + 1;
						} else {
							delta += f.searchResults.results.size() + 1 + 1;
						}
					}

					if (f.artistList.artists != null && f.artistList.artists.size()>0) {
						if(f.artistList.total < QobuzSearchFragment.pageSize) {
							delta += f.artistList.artists.size() + 1;
						} else {
							delta += f.artistList.artists.size() + 1 + 1;
						}
					}

					// showResults puts no other section before the playlists.
					delta++;

					int index = position - delta;
					f.selectedIndex = index;

					QobuzPlaylistDetailFragment fragment = new QobuzPlaylistDetailFragment();
					Playlist artist = new Playlist();
					artist = f.playlistList.playlists.get(f.selectedIndex);
					fragment.setPlaylist(Playlist.toPlaylistInfo(artist), true);
					BaseChartsFragment.replaceFragment(f.getActivity(), fragment);
				}
			}
		} else if (base instanceof Status) {
			f.historyPopup.show(f.contentView);
			f.getActivity();
		}
	}

}
