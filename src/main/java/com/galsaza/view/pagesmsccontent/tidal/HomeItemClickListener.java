/*
 * Routes taps on the home list to the matching sub-page. The tapped row is mapped back to an entry
 * of the fragment's items list. That entry's streamUrl, which setupViews fills with a label
 * string, is compared against the same string resources to pick the fragment pushed into vfrag.
 * The last entry, the user row, matches no label unless the username equals one, so tapping it
 * opens nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
  final TidalHomeFragment fragment;

  HomeItemClickListener(TidalHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
    // Adapter positions include any header rows of the refreshable list view, so their count is
    // subtracted. With one header, tap position 1 maps to items index 0, while the header itself
    // maps to -1 and is ignored.
    int pos = p - this.fragment.listView.getRefreshableView().getHeaderViewsCount();
    // Positions below zero or past the last entry are dropped, so no entry is read out of range.
    if (pos >= 0 && pos < this.fragment.items.size()) {
      PlaybackInfo item = this.fragment.items.get(pos);
      // Matching is exact string equality with the resources that setupViews used to build the
      // rows, so labels and checks must stay in step; a label changed in only one place would
      // leave its row opening nothing.
      if (item.streamUrl.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_002))) {
        com.galsaza.view.pagesmsccontent.tidal.home2.TidalHomeFragment secondLevelFragment = new com.galsaza.view.pagesmsccontent.tidal.home2.TidalHomeFragment();
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, secondLevelFragment, true);
      } else if (item.streamUrl.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_003))) {
        com.galsaza.view.pagesmsccontent.tidal.universe.TidalUniverseFragment secondLevelFragment = new com.galsaza.view.pagesmsccontent.tidal.universe.TidalUniverseFragment();
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, secondLevelFragment, true);
      } else if (item.streamUrl.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_004))) {
        com.galsaza.view.pagesmsccontent.tidal.home.TidalUniverseFragment secondLevelFragment = new com.galsaza.view.pagesmsccontent.tidal.home.TidalUniverseFragment();
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, secondLevelFragment, true);
      } else if (item.streamUrl.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_005))) {
        com.galsaza.view.pagesmsccontent.tidal.playlists.PlaylistsFragment secondLevelFragment = new com.galsaza.view.pagesmsccontent.tidal.playlists.PlaylistsFragment();
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, secondLevelFragment, true);
      } else if (item.streamUrl.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_006))) {
        com.galsaza.view.pagesmsccontent.tidal.genres.GenresFragment secondLevelFragment = new com.galsaza.view.pagesmsccontent.tidal.genres.GenresFragment();
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, secondLevelFragment, true);
      } else if (item.streamUrl.equals(this.fragment.resources.getString(R.string.sourcemanage_tidal_009))) {
        com.galsaza.view.pagesmsccontent.tidal.artist.TidalMyMusicFragment secondLevelFragment = new com.galsaza.view.pagesmsccontent.tidal.artist.TidalMyMusicFragment();
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, secondLevelFragment, true);
      }
      this.fragment.getActivity();
    }
  }
}
