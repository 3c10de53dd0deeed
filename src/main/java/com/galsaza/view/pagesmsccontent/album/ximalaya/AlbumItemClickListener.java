/*
 * Opens a track list for an album row tapped in an AnchorDetailFragment, pushing the new fragment
 * into the vfrag container through FragmentNavigator.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.adapter4.OnXmlyTrackListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.anchordetail.AlbumTrackFragment;

import java.util.List;

final class AlbumItemClickListener implements OnXmlyTrackListener
{

    final AnchorDetailFragment owner;

    AlbumItemClickListener(AnchorDetailFragment anchorfragment)
    {
        owner = anchorfragment;
    }

    @Override
    public void onTrackClick(int i, List<Album> list)
    {
        // Taps are ignored until the owner has an adapter.
        if (owner.adapter != null)
        {
            // The index is used as given, so one outside the list throws from get.
            Album album = list.get(i);
            AlbumTrackFragment ximalayatrackfragment = new AlbumTrackFragment();
            
            ximalayatrackfragment.setAlbum(album);
            
            FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, ximalayatrackfragment, true);
            owner.getActivity();
        }
    }
}
