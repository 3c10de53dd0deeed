/*
 * Routes clicks inside MyRadioFragment by comparing the clicked view with the fragment's button
 * and row fields. The back button selects the first tab when the host is a
 * MusicContentPagersActivity, and otherwise finishes the activity. Every other match adds a new
 * fragment to the R.id.vfrag container through FragmentNavigator.addFragment. Each row opens its
 * own list fragment, titled with a string read from the fragment's resources. So setupViews must
 * have filled resources and the row fields before a click arrives.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.radiotype.ForYouFragment;
import com.galsaza.view.pagesmsccontent.radiotype.PlaylistsFragment;
import com.galsaza.view.pagesmsccontent.radiotype.RadioSearchFragment;
import com.galsaza.view.pagesmsccontent.radiotype.StationsFragment;

import java.util.ArrayList;

final class MyRadioClickListener
	implements View.OnClickListener {

    final MyRadioFragment fragment;
	
	MyRadioClickListener(MyRadioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The comparison is by identity, so only the exact view objects held by the fragment
		// match, and a view matching no branch is ignored.
		if (v == fragment.backButton) {
	    		if( fragment.getActivity() instanceof MusicContentPagersActivity ) {
	            	((MusicContentPagersActivity)fragment.getActivity()).selectTab(0);	
	            } else {
	            	fragment.getActivity().finish();
	            }
	    	} 
	    	else if (v == fragment.moreButton) {
	    		RadioSearchFragment searchFragMent = new RadioSearchFragment();
	    		FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragMent, true);  
	    		fragment.getActivity();
	    	} 
	    	else if( v == fragment.line1Layout ){
	    		ForYouFragment forYouFragment = new ForYouFragment(); 
	        	String moreTitle = fragment.resources.getString(R.string.sourcemanage_radiode_025);
	    		forYouFragment.setTitle(moreTitle);
	            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, forYouFragment, true);
	    		fragment.getActivity();
	    	}
	    	else if( v == fragment.line2Layout ){
	    		StationsFragment stationsFragment = new StationsFragment();
	    		// The stations and playlists screens are handed a freshly created empty list
	    		// together with their title, while the ForYouFragment row only sets a title.
	    		ArrayList currentItems = new ArrayList();
	        	String moreTitle = fragment.resources.getString(R.string.sourcemanage_radiode_026);
	        	stationsFragment.setItemsAndTitle(currentItems, moreTitle);
	            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, stationsFragment, true);
	    		fragment.getActivity();
	    	}
	    	else if( v == fragment.line3Layout ){
	    		PlaylistsFragment playlistsFragment = new PlaylistsFragment();
	    		ArrayList currentItems = new ArrayList();
	        	String moreTitle = fragment.resources.getString(R.string.sourcemanage_radiode_027);
	        	playlistsFragment.setItemsAndTitle(currentItems, moreTitle);
	            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, playlistsFragment, true);
	    		fragment.getActivity();
	    	}
	}
}
