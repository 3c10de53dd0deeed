/*
 * Opens the track list for a tapped playlist. The adapter's index selects an entry of
 * fragment.playlists, so it must fall within the last stored result. A copy of that entry and the
 * tapped title go to a new TrackListFragment, which is added to the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnCategoryClickListener;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class PlaylistClickListener implements OnCategoryClickListener {
    final PlaylistsFragment fragment;

    PlaylistClickListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int index, String title) {
        TrackListFragment f = new TrackListFragment();
        new PlaybackInfo();
        f.setPlaylist(PlaybackInfo.copyOf(fragment.playlists
                .get(index)), title);
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
        fragment.getActivity();
    }
}
