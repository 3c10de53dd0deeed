/*
 * Single click handler for an artist page. onClick compares the clicked view by reference against
 * the buttons held by RhapsodyArtistFragment. Depending on the match, it pops the back stack,
 * calls one of the fragment's static playback or preset helpers, or builds a new fragment from the
 * artist data and pushes it with RhapsodyContentFragment.pushFragment. A view that matches none of
 * the fields is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class FragmentClickListener implements View.OnClickListener
{
    final RhapsodyArtistFragment fragment;
    
    FragmentClickListener(RhapsodyArtistFragment fragment)
    {   this.fragment = fragment;
    }

    public final void onClick(View view)
    {   if(view == fragment.backButton)
        {   FragmentActivity activity = fragment.getActivity();
            // Both the activity and its support fragment manager are checked, so a click after the
            // fragment is detached does nothing.
            if((activity != null) && (activity.getSupportFragmentManager() != null))
                activity.getSupportFragmentManager().popBackStack();
        }
        else if(view == fragment.moreButton)
        {   RhapsodySearchFragment search = new RhapsodySearchFragment();
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), search);
        }
        else if(view == fragment.artistInfoView)
        {   ArtistBioFragment artistInfo = new ArtistBioFragment();
            artistInfo.setArtistBio(fragment.artist, fragment.bio);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), artistInfo);
        }
        else if(view == fragment.playImageButton)
        {   RhapsodyArtistFragment.playArtistStation(fragment);
        }
        else if(view == fragment.playButton)
        {   RhapsodyArtistFragment.playTopTracks(fragment);
        }
        else if(view == fragment.presetButton)
        {   RhapsodyArtistFragment.presetTopTracks(fragment);
        }
        else if(view == fragment.topTracksButton)
        {   ArtistMoreFragment artistMore = new ArtistMoreFragment();
            // The top tracks, albums and similar artists buttons build the same ArtistMoreFragment
            // from artist, tracks, albums and sourceInfo. They differ only in the value passed to
            // setTabIndex: 0, 1 and 2 respectively.
            artistMore.setArtist(fragment.artist);
            artistMore.setTracks(fragment.tracks);
            artistMore.setAlbums(fragment.albums);
            // sourceInfo is the list handed over as the similar artists.
            artistMore.setSimilarArtists(fragment.sourceInfo);
            artistMore.setTabIndex(0);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), artistMore);
        }
        else if(view == fragment.albumsButton)
        {   ArtistMoreFragment artistMore = new ArtistMoreFragment();
            artistMore.setArtist(fragment.artist);
            artistMore.setTracks(fragment.tracks);
            artistMore.setAlbums(fragment.albums);
            artistMore.setSimilarArtists(fragment.sourceInfo);
            artistMore.setTabIndex(1);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), artistMore);
        }
        else if(view == fragment.similarArtistsButton)
        {   ArtistMoreFragment artistMore = new ArtistMoreFragment();
            artistMore.setArtist(fragment.artist);
            artistMore.setTracks(fragment.tracks);
            artistMore.setAlbums(fragment.albums);
            artistMore.setSimilarArtists(fragment.sourceInfo);
            artistMore.setTabIndex(2);
            RhapsodyContentFragment.pushFragment(fragment.getActivity(), artistMore);
        }
    }
}
