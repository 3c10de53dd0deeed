/*
 * Routes clicks on TidalTracksFragment controls by comparing the clicked view with each button
 * field. Back pops the fragment back stack, more opens a search page, and heart adds or removes a
 * favorite. Preset and play hand off to the fragment, and the albums-more text opens a page
 * listing the other albums.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.genres.OtherAlbumsFragment;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class TidalClickListener implements android.view.View.OnClickListener {

	final TidalTracksFragment owner;
	@Override
	public final void onClick(View v) {
	      // Views are matched by identity, so only these exact instances trigger an action; any
	      // other view is ignored.
	      if (v == owner.backButton) {
	        FragmentActivity activity = owner.getActivity();
	        // popBackStack runs only when an activity is attached, because getActivity returns
	        // null for a detached fragment.
	        if (activity != null && activity.getSupportFragmentManager() != null) {
	          activity.getSupportFragmentManager().popBackStack();
	        }
	      } else if (v == owner.moreButton) {
	        TidalSearchFragment frag = new TidalSearchFragment();
	        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, frag, true);
	        owner.getActivity();
	      } else if (v == owner.heartButton) {
	        // isLoading holds the favorite state, so a click removes when it is set and adds
	        // otherwise.
	        if (owner.isLoading) {
	          TidalTracksFragment.removeFavorite(owner);
	        } else {
	          TidalTracksFragment.addFavorite(owner);
	        }
	      } else if (v == owner.presetButton) {
	        TidalTracksFragment.presetTracks(owner);
	      } else if (v == owner.playButton) {
	        TidalTracksFragment.togglePlay(owner);
	      } else if (v == owner.albumsMoreText) {
	        // OtherAlbumsFragment receives the albums-row list and sourceType before it is added
	        // to the vfrag container.
	        OtherAlbumsFragment frag = new OtherAlbumsFragment();
	        frag.setData(owner.tracks, owner.sourceType);
	        FragmentNavigator.addFragment(owner.getActivity(), R.id.vfrag, frag, true);
	      }
	    }

	TidalClickListener(TidalTracksFragment tidaltracksfragment) {
		owner = tidaltracksfragment;
	}
}
