/*
 * Plays the station when a track row is clicked, passing position minus one, so row 1 maps to
 * index 0.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class TrackItemClickListener
  implements AdapterView.OnItemClickListener
{
	final StationDetailFragment fragment;

	TrackItemClickListener(StationDetailFragment detailFragment)
	{
		fragment = detailFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		fragment.playStation(position - 1);
	}
}
