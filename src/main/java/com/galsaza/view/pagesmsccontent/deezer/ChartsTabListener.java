/*
 * Shows the chart section that matches a tab picked in the charts fragment's RadioGroup. Each
 * change first disables every tab and posts TabEnableRunnable on the owner's handler, which turns
 * them back on after 500 ms. The checked id is then compared with the ids of children 0 to 3 in
 * turn. On a match the tab is highlighted, and the section fragment is created once and then
 * reused. It gets the chart item that onResume stored on the owner, is swapped into
 * deezer_charts_container, and the header title is set to the uppercased section name.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;

final class ChartsTabListener
	implements android.widget.RadioGroup.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        byte index = 0;
        // Tabs stay disabled briefly to avoid rapid switching.
        DeezerChartsFragment.setTabsEnabled(owner.tabGroup, false);
        owner.handler.postDelayed(new TabEnableRunnable(this), 500L);
        // Child order fixes the mapping: 0 tracks, 1 albums, 2 artists, 3 playlists, the order in
        // which setupViews adds the buttons. For example, checking the third button misses at 0
        // and 1 and matches at index 2, so the artists list is shown. An id that matches no child
        // leaves the content unchanged, but the tabs are still disabled for 500 ms.
        if (i == owner.tabGroup.getChildAt(index).getId()) {
            DeezerChartsFragment.highlightTab(owner, index);
            if (owner.tracksFragment == null)
                owner.tracksFragment = new DeezerTrackListFragment();
            owner.tracksFragment.setItem(owner.tracksChart);
            TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_charts_container, owner.tracksFragment);
            owner.title.setText(owner.resources.getString(R.string.top_tracks).toUpperCase());
        } else {
            index = 1;
            if (i == owner.tabGroup.getChildAt(index).getId()) {
                DeezerChartsFragment.highlightTab(owner, index);
                if (owner.albumsFragment == null)
                    owner.albumsFragment = new DeezerAlbumGridFragment();
                owner.albumsFragment.setAlbum(owner.albumsChart);
                TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_charts_container, owner.albumsFragment);
                owner.title.setText(owner.resources.getString(R.string.top_albums).toUpperCase());
            } else {
                index = 2;
                if (i == owner.tabGroup.getChildAt(index).getId()) {
                    DeezerChartsFragment.highlightTab(owner, index);
                    if (owner.artistsFragment == null)
                        owner.artistsFragment = new DeezerArtistListFragment();
                    owner.artistsFragment.setArtist(owner.artistsChart);
                    TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_charts_container, owner.artistsFragment);
                    owner.title.setText(owner.resources.getString(R.string.top_artists).toUpperCase());
                } else {
                    index = 3;
                    if (i == owner.tabGroup.getChildAt(index).getId()) {
                        DeezerChartsFragment.highlightTab(owner, index);
                        if (owner.playlistsFragment == null)
                            owner.playlistsFragment = new PlaylistGridFragment();
                        owner.playlistsFragment.setPlaylist(owner.playlistsChart);
                        TrackListFragment.replaceFragment(owner.getActivity(), R.id.deezer_charts_container, owner.playlistsFragment);
                        owner.title.setText(owner.resources.getString(R.string.top_playlists).toUpperCase());
                    }
                }
            }
        }
    }

    ChartsTabListener(DeezerChartsFragment deezercharts)
    {
        owner = deezercharts;
    }

    final DeezerChartsFragment owner;
}
