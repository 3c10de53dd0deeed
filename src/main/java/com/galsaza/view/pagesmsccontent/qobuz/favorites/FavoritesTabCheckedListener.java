/*
 * Swaps the favorites container's child fragment when a tab is checked, recording the tab number
 * in FavoritesFragment.currentTab. Each child is created on its first selection and reused
 * afterward, so its view and loaded data survive switching away and back. An id matching none of
 * the three buttons changes nothing.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.widget.RadioGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class FavoritesTabCheckedListener implements RadioGroup.OnCheckedChangeListener{

	final FavoritesFragment fragment;
	
	FavoritesTabCheckedListener(final FavoritesFragment fragment)
	{
		this.fragment = fragment;
	}
	  
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
	{
		if (this.fragment.albumsRadio.getId() == checkedId)
		{
			// 1 means albums, the same value FavoritesFragment's static block sets at start.
			FavoritesFragment.currentTab = 1;
			if (this.fragment.albumsFragment == null){
				this.fragment.albumsFragment = new AlbumsFragment();
			}
			FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.favorites_container, this.fragment.albumsFragment, false);
		}
		else if (this.fragment.tracksRadio.getId() == checkedId)
		{
			// 2 means tracks.
			FavoritesFragment.currentTab = 2;
			if (this.fragment.tracksFragment == null){
				this.fragment.tracksFragment = new FavoriteTracksFragment();
			}
			FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.favorites_container, this.fragment.tracksFragment, false);
		}
		else 
			if (this.fragment.artistsRadio.getId() == checkedId)
			{
				// 3 means artists.
				FavoritesFragment.currentTab = 3;
				if (this.fragment.artistsFragment == null){
					this.fragment.artistsFragment = new ArtistsFragment();
				}
				FragmentNavigator.replaceFragment(this.fragment.getActivity(), R.id.favorites_container,this.fragment.artistsFragment, false);
			}
		}
}
