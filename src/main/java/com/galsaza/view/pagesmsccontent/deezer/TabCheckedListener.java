/*
 * Reacts to a tab change in RecommendationFragment by matching the checked id against the group's
 * children in order: 0 Tracks, 1 Albums, 2 Playlists. For the matched tab it marks it with
 * selectTab and creates the child fragment if needed. It then gives that fragment the section the
 * host stored, places it in the recommendation container and sets the upper-cased title. Before
 * matching, it disables all tabs and posts a ShowSearchingRunnable with a 500 ms delay.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.widget.RadioGroup;

final class TabCheckedListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    TabCheckedListener(RecommendationFragment recommendationfragment)
    {
        fragment = recommendationfragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Tabs are disabled on every change, including one whose id matches no child.
        RecommendationFragment.setTabsEnabled(fragment.tabGroup, false);
        fragment.handler.postDelayed(new ShowSearchingRunnable(this), 500L);
        if(i == fragment.tabGroup.getChildAt(0).getId())
        {
            fragment.selectTab(0);
            if(fragment.tracksFragment == null)
                fragment.tracksFragment = new DeezerTrackListFragment();
            // fragment.tracks may still be null if onResume has not yet seen a tracks section, and
            // it is passed on as is.
            fragment.tracksFragment.setItem(fragment.tracks);
            TrackListFragment.replaceFragment(fragment.getActivity(), com.galsaza.MusicMecca.R.id.deezer_recommendation_container, fragment.tracksFragment);
            fragment.titleView.setText(fragment.resources.getString(com.galsaza.MusicMecca.R.string.Tracks).toUpperCase());
        } else
        if(i == fragment.tabGroup.getChildAt(1).getId())
        {
            fragment.selectTab(1);
            if(fragment.albumsFragment == null)
                fragment.albumsFragment = new DeezerAlbumGridFragment();
            // setAlbum is called on every visit, even when the albums are unchanged.
            fragment.albumsFragment.setAlbum(fragment.albums);
            TrackListFragment.replaceFragment(fragment.getActivity(), com.galsaza.MusicMecca.R.id.deezer_recommendation_container, fragment.albumsFragment);
            fragment.titleView.setText(fragment.resources.getString(com.galsaza.MusicMecca.R.string.Albums).toUpperCase());
        } else
        if(i == fragment.tabGroup.getChildAt(2).getId())
        {
            fragment.selectTab(2);
            if(fragment.playlistsFragment == null)
                fragment.playlistsFragment = new PlaylistGridFragment();
            // setPlaylist skips a null or same-subtitle item, so the playlists grid keeps its
            // loaded items when the tab is revisited.
            fragment.playlistsFragment.setPlaylist(fragment.playlists);
            fragment.playlistsFragment.enableCachedLoad();
            TrackListFragment.replaceFragment(fragment.getActivity(), com.galsaza.MusicMecca.R.id.deezer_recommendation_container, fragment.playlistsFragment);
            fragment.titleView.setText(fragment.resources.getString(com.galsaza.MusicMecca.R.string.Playlists).toUpperCase());
        }
    }

    final RecommendationFragment fragment;
}
