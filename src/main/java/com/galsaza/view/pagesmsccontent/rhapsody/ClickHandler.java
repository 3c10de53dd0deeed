/*
 * Routes taps on an album page to navigation or album actions by matching the tapped view, by
 * identity, against the fragment's button fields. Back pops the activity's back stack, more opens
 * a new search page, and view-more opens the album artist's page. The option, play and preset
 * buttons hand the fragment to static helpers on the album fragment class.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ClickHandler
  implements android.view.View.OnClickListener {

  ClickHandler(RhapsodyAlbumFragment rhapsodyalbumfragment) {
    super();
    fragment = rhapsodyalbumfragment;
  }

  @Override
  public final void onClick(View view) {
    if (view == fragment.backButton) {
    	FragmentActivity activity = fragment.getActivity();
    	// The fragment has no activity once it is detached, so the tap is dropped instead of
    	// dereferencing null.
    	if(activity==null) return; 
        if(activity.getSupportFragmentManager()==null) return; 
        activity.getSupportFragmentManager().popBackStack();
    } else if (view == fragment.moreButton) {
      RhapsodySearchFragment rhapsodysearchfragment = new RhapsodySearchFragment();
      RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodysearchfragment);
    } else if (view == fragment.viewMoreButton) {
      // An album without artist info has no page to open, so the tap does nothing.
      if (fragment.album.artistInfo != null) {
        RhapsodyArtistFragment rhapsodyartistfragment = new RhapsodyArtistFragment();
        rhapsodyartistfragment.setArtist(fragment.album.artistInfo);
        RhapsodyContentFragment.pushFragment(fragment.getActivity(), rhapsodyartistfragment);
      }
    } else if (view == fragment.optionButton) {
      RhapsodyAlbumFragment.showAlbumOptions(fragment);
    } else if (view == fragment.playButton) {
      RhapsodyAlbumFragment.playAlbum(fragment);
    } else if (view == fragment.presetButton) {
      RhapsodyAlbumFragment.showPresetDialog(fragment);
    }
  }
  
  final RhapsodyAlbumFragment fragment;
}
