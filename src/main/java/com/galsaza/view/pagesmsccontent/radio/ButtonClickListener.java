/*
 * Routes every click on the radio page's header buttons and "see all" links to its destination.
 * One instance is shared by all of these views, and onClick tells them apart by comparing the
 * clicked view with the fragment's view fields. The back button pops the fragment manager's stack.
 * Each other branch builds a page, gives it a browse category or one of the fragment's loaded
 * lists plus a title from the fragment's resources, and adds it over the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;
import com.galsaza.view.pagesmsccontent.radiotype.RadioSearchFragment;
import com.galsaza.view.pagesmsccontent.radiotype.CategoryTabsFragment;

final class ButtonClickListener
  implements View.OnClickListener
{
  /**
   * The page whose view fields are matched, and whose resources and loaded lists feed the opened
   * pages; it is set once in the constructor.
   */
  final RadioNetFragment fragment;

  @Override
  public final void onClick(View view)
  {
    // Matching is by identity against the fields bound in setupViews. A click from any other view
    // falls through every branch and does nothing.
    if (view == fragment.backButton)
    {
      // getActivity returns null once the fragment is detached, so the check skips the pop instead
      // of throwing.
      FragmentActivity activity = fragment.getActivity();
      if ((activity != null) && (activity.getSupportFragmentManager() != null))
        activity.getSupportFragmentManager().popBackStack();
    }
    else if (view == fragment.moreButton)
    {
      // The search page is added with no data, so it does not depend on any load having finished.
      RadioSearchFragment searchFragment = new RadioSearchFragment();
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, searchFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.morePlaylistsView)
    {
      CategoryTabsFragment typeFragment = new CategoryTabsFragment();
      String title = fragment.resources.getString(R.string.sourcemanage_radionet_009);
      // The playlists link opens the category tabs in genres mode under this title; the albums,
      // country, languages and cities branches below differ only in category and title.
      typeFragment.setCategory(BrowseCategory.genres, title);
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, typeFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.moreAlbumsView)
    {
      CategoryTabsFragment typeFragment = new CategoryTabsFragment();
      String title = fragment.resources.getString(R.string.sourcemanage_radionet_010);
      typeFragment.setCategory(BrowseCategory.topics, title);
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, typeFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.seeAllLocalStationView)
    {
      EditorsPicksFragment picksFragment = new EditorsPicksFragment();
      // fragment.localStations starts as an empty list, so a tap before its load returns hands
      // over an empty list rather than null.
      picksFragment.setData(fragment.localStations, fragment.resources.getString(R.string.sourcemanage_radionet_011), ContentTypes.STATION);
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, picksFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.seeAllCountryView)
    {
      CategoryTabsFragment typeFragment = new CategoryTabsFragment();
      String title = fragment.resources.getString(R.string.sourcemanage_radionet_014);
      typeFragment.setCategory(BrowseCategory.countries, title);
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, typeFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.seeAllLanguagesView)
    {
      CategoryTabsFragment typeFragment = new CategoryTabsFragment();
      String title = fragment.resources.getString(R.string.sourcemanage_radionet_015);
      typeFragment.setCategory(BrowseCategory.languages, title);
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, typeFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.seeAllCitiesView)
    {
      CategoryTabsFragment typeFragment = new CategoryTabsFragment();
      String title = fragment.resources.getString(R.string.sourcemanage_radionet_016);
      typeFragment.setCategory(BrowseCategory.cities, title);
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, typeFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.moreTracksView)
    {
      EditorsPicksFragment picksFragment = new EditorsPicksFragment();
      // This passes the full list kept by ListCallback, not the three-item preview. With ten
      // stations loaded, the page shows three and this link opens all ten.
      picksFragment.setData(fragment.fullPlaylists, fragment.resources.getString(R.string.sourcemanage_radionet_007), ContentTypes.STATION);
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, picksFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.seeAllTop100View)
    {
      TopStationsFragment picksFragment = new TopStationsFragment();
      // The top tracks go to TopStationsFragment with the "tracks" type tag.
      picksFragment.setPlaylists(fragment.topTracks, fragment.resources.getString(R.string.sourcemanage_radionet_008), "tracks");
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, picksFragment, true);
      fragment.getActivity();
    }
    else if (view == fragment.seeAllPodcastView)
    {
      GenreTypeFragment genreFragment = new GenreTypeFragment();
      // Unlike the other list pages, GenreTypeFragment takes only the podcast list and a title,
      // with no content-type argument.
      genreFragment.setData(fragment.podcasts, fragment.resources.getString(R.string.sourcemanage_radionet_012));
      FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, genreFragment, true);
      fragment.getActivity();
    }
  }

  ButtonClickListener(RadioNetFragment fragment)
  {
    this.fragment = fragment;
  }
}
