/*
 * Routes clicks in a DeezerAlbumFragment: the back button pops the back stack, the more button
 * opens the album menu, and the artist area pushes an ArtistDetailFragment for owner.album.album.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class DeezerDetailClickListener implements android.view.View.OnClickListener {
    final DeezerAlbumFragment owner;

    @Override
    public final void onClick(View v) {
        // Views are compared by identity with the owner's fields, so a click on any other view
        // does nothing.
        if (v == owner.backButton) {
            FragmentActivity activity = owner.getActivity();
            // getActivity() is null once the fragment is detached, and then nothing is popped.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (v == owner.moreButton) {
            DeezerAlbumFragment.showAlbumMenu(owner, owner.album);
        } else if (v == owner.artistLayout) {
            // Navigate to artist detail
            if (owner.album != null && owner.album.album != null) {
                ArtistDetailFragment fragment = new ArtistDetailFragment();
                fragment.setArtist(owner.album.album);
                TrackListFragment.pushFragment(owner.getActivity(), fragment);
            }
        }
    }

    DeezerDetailClickListener(DeezerAlbumFragment deezerAlbumFragment) {
        owner = deezerAlbumFragment;
    }
}
