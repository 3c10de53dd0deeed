/*
 * Handles taps on the post detail page's header and action buttons by comparing the tapped view
 * against the fragment's button fields. Back pops the support back stack, more opens a search page
 * and play toggles playback. The playlist and related-posts buttons push new content fragments
 * built from the fragment's loaded item, tracks and relatedPosts.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class DetailClickListener implements View.OnClickListener
{

    final RhapsodyPostDetailFragment fragment;

    @Override
    public final void onClick(View view)
    {
        if(view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // getActivity is null once the fragment is detached, so the pop is skipped in that
            // case.
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.moreButton)
        {
            RhapsodySearchFragment rhapsodysearchfragment = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodysearchfragment);
        } else
        if(view == fragment.playButton)
            RhapsodyPostDetailFragment.togglePlay(fragment);
        else
        if(view == fragment.playlistsButton)
        {
            // A post opens its first playlist if it has one, otherwise its first album
            if(fragment.item.playlists != null && fragment.item.playlists.size() > 0)
            {
                RhapsodyPlaylistFragment rhapsodyplaylistfragment = new RhapsodyPlaylistFragment();
                // The playlist object inside the post is renamed to the post's name so the pushed
                // page shows that title; the change stays on the shared model.
                fragment.item.playlists.get(0).title = fragment.item.name;
                rhapsodyplaylistfragment.setPlaylist(fragment.item.playlists.get(0));
                // tracks is set by ListLoadCallback and keeps its earlier value, possibly null,
                // until a non-empty list arrives.
                rhapsodyplaylistfragment.setTracks(fragment.tracks);
                RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyplaylistfragment);
            } else
            if(fragment.item.albums != null && fragment.item.albums.size() > 0)
            {
                RhapsodyAlbumFragment rhapsodyalbumfragment = new RhapsodyAlbumFragment();
                rhapsodyalbumfragment.setAlbum(fragment.item.albums.get(0));
                RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyalbumfragment);
            }
        } else
        if(view == fragment.relatedPostsButton && fragment.relatedPosts != null && fragment.relatedPosts.size() != 0)
        {
            RhapsodyListFragment rhapsodylistfragment = new RhapsodyListFragment();
            rhapsodylistfragment.setItems(fragment.relatedPosts);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodylistfragment);
            return;
        }
    }

    DetailClickListener(RhapsodyPostDetailFragment rhapsodypostdetailfragment)
    {
        fragment = rhapsodypostdetailfragment;
    }
}
