package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class StationItemClickListener
  implements AdapterView.OnItemClickListener
{
	final StationDetailFragment fragment;
	StationItemClickListener(StationDetailFragment detailFragment)
	{
		fragment = detailFragment;
	}

  /**
   * Reads from tracks at the clicked position and copies songId into that item's albumId. The new
   * fragment is pushed without setStation being called on it.
   */
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    StationDetailFragment detailFragment = new StationDetailFragment();
    TidalMediaItem mediaItem = new TidalMediaItem();
    mediaItem = fragment.tracks.get(position);
    mediaItem.albumId = mediaItem.songId;
    FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, detailFragment, true);
  }
}
