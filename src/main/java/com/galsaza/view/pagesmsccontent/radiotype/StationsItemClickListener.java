/*
 * Opens a station detail screen for a tapped list row by adding a StationDetailFragment to the
 * R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.radio.StationDetailFragment;

final class StationsItemClickListener
  implements AdapterView.OnItemClickListener
{
  final StationsFragment fragment;

  StationsItemClickListener(StationsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    StationDetailFragment detailFragment = new StationDetailFragment();
    // The row position indexes fragment.items directly, so rows must map one-to-one onto items in
    // order; for example, tapping row 2 opens items.get(2) with the tag "playlists".
    detailFragment.setStation(this.fragment.items.get(position), "playlists");
    FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, detailFragment, true);
    this.fragment.getActivity();
  }
}
