/*
 * Opens a child fragment for a tapped row of the library menu. Each branch returns without doing
 * anything when its entry on the library fragment is still null. Otherwise it builds the child
 * fragment, gives it a title and an empty-state text from resources, and pushes it onto the
 * activity. The rows map in order to tracks, playlists, albums, artists, mixes and history.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;

final class LibraryItemClickListener implements AdapterView.OnItemClickListener {
    final DeezerMyLibraryFragment libraryFragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one. Position 1 maps to idx 0 (tracks) and position 6 to
        // idx 5 (history), while position 0 and anything past 6 are ignored.
        int idx = position - 1;
        if (idx >= 0 && idx < 6) {
            TrackListFragment fragment;
            if (idx == 0) {
                if (libraryFragment.tracksEntry == null) {
                    return;
                }
                
                // Favorite tracks open in a track list with a header, an upper-cased title and the
                // no-favorite-tracks text as its empty message.
                DeezerTrackListFragment tracksFragment = new DeezerTrackListFragment();
                fragment = tracksFragment;
                tracksFragment.enableHeader();
                tracksFragment.setItem(libraryFragment.tracksEntry);

                String title = libraryFragment.resources.getString(R.string.favorite_tracks).toUpperCase();
                if (title != null) {
                    tracksFragment.titleText = title;
                }

                title = libraryFragment.resources.getString(R.string.no_favorite_tracks);
                if (title != null) {
                    tracksFragment.emptyMessage = title;
                }
                
                // Only the tracks branch sets hasMore.
                tracksFragment.hasMore = true;
            }
            else if (idx == 1) {
                if (libraryFragment.playlistsEntry == null) {
                    return;
                }
                
                // Playlists open in a grid with a header. Cached loading and the nested mark are
                // set only in this branch.
                PlaylistGridFragment playlistsFragment = new PlaylistGridFragment();
                fragment = playlistsFragment;
                playlistsFragment.setPlaylist(libraryFragment.playlistsEntry);
                playlistsFragment.enableHeader();
                playlistsFragment.enableCachedLoad();

                String title = libraryFragment.resources.getString(R.string.favorite_playlists).toUpperCase();
                if (title != null) {
                    playlistsFragment.title = title;
                }

                title = libraryFragment.resources.getString(R.string.no_favorite_playlists);
                if (title != null) {
                    playlistsFragment.emptyText = title;
                }
                
                playlistsFragment.markNested();
            }
            else if (idx == 2) {
                if (libraryFragment.albumsEntry == null) {
                    return;
                }
                
                // Albums open in a grid. The no-favorite-albums text is stored in pendingId, and
                // the entry is set last, after the title.
                DeezerAlbumGridFragment albumsFragment = new DeezerAlbumGridFragment();
                fragment = albumsFragment;
                albumsFragment.showHeader();

                String title = libraryFragment.resources.getString(R.string.favorite_albums).toUpperCase();
                if (title != null) {
                	albumsFragment.titleText = title;
                }

                title = libraryFragment.resources.getString(R.string.no_favorite_albums);
                if (title != null) {
                	albumsFragment.pendingId = title;
                }

                albumsFragment.setAlbum(libraryFragment.albumsEntry);
            }
            else if (idx == 3) {
                if (libraryFragment.artistsEntry == null) {
                    return;
                }
                
                // Artists open in a list with a header. The no-favorite-artists text is stored in
                // loadingTag, and the entry is set after the title.
                DeezerArtistListFragment artistsFragment = new DeezerArtistListFragment();
                fragment = artistsFragment;
                artistsFragment.enableHeader();

                String title = libraryFragment.resources.getString(R.string.favorite_artists).toUpperCase();
                if (title != null) {
                    artistsFragment.title = title;
                }

                title = libraryFragment.resources.getString(R.string.no_favorite_artists);
                if (title != null) {
                    artistsFragment.loadingTag = title;
                }

                artistsFragment.setArtist(libraryFragment.artistsEntry);
            }
            else if (idx == 4) {
                if (libraryFragment.programsEntry == null) {
                    return;
                }
                
                // Mixes get only the programs entry. No header, title or empty text is set here.
                DeezerMyMixesFragment mixesFragment = new DeezerMyMixesFragment();
                fragment = mixesFragment;
                mixesFragment.setCurrentMix(libraryFragment.programsEntry);
            }
            else {
                // Indexes 0 to 4 are handled above and the range check admits nothing past 5, so
                // idx is 5 here; in practice only a missing history entry returns.
                if (idx != 5 || libraryFragment.historyEntry == null) {
                    return;
                }
                
                // History reuses the track list with its own title and the no-history text, but
                // without hasMore.
                DeezerTrackListFragment historyFragment = new DeezerTrackListFragment();
                fragment = historyFragment;
                historyFragment.enableHeader();
                historyFragment.setItem(libraryFragment.historyEntry);

                String title = libraryFragment.resources.getString(R.string.history).toUpperCase();
                if (title != null) {
                	historyFragment.titleText = title;
                }

                title = libraryFragment.resources.getString(R.string.no_history);
                if (title != null) {
                	historyFragment.emptyMessage = title;
                }
            }
            // Reached only when a branch has assigned fragment, since every missing entry returns
            // before this.
            TrackListFragment.pushFragment(libraryFragment.getActivity(), fragment);
        }
    }

    LibraryItemClickListener(DeezerMyLibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}
