/*
 * Opens a new XmlySearchFragment in the vfrag container through FragmentNavigator, using the
 * owning AnchorDetailFragment's activity. AlbumTrackFragment's more button performs the same
 * action.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class OpenParentFragmentClickListener implements View.OnClickListener
{

    final AnchorDetailFragment owner;

    OpenParentFragmentClickListener(AnchorDetailFragment anchorfragment)
    {
        owner = anchorfragment;
    }

    @Override
    public void onClick(View view)
    {
        XmlySearchFragment xmlysearchfragment = new XmlySearchFragment();
        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, xmlysearchfragment, true);
        owner.getActivity();
    }
}
