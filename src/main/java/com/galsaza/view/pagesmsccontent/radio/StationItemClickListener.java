package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment;

final class StationItemClickListener
  implements AdapterView.OnItemClickListener
{
	final StationDetailFragment fragment;
	StationItemClickListener(StationDetailFragment detailFragment)
	{
		fragment = detailFragment;
	}

  /**
   * Reads from tracks (the albums grid's list) at the clicked position and copies songId into that
   * item's albumId. The album opens in a new TidalTracksFragment.
   */
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    TidalTracksFragment detailFragment = new TidalTracksFragment();
    TidalMediaItem mediaItem = new TidalMediaItem();
    mediaItem = fragment.tracks.get(position);
    mediaItem.albumId = mediaItem.songId;
    detailFragment.setItem(mediaItem, "albums");
    FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detailFragment, true);
  }
}
