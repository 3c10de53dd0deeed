/*
 * Receives the result of the podcast load started in PlaylistsFragment.setupListeners. Both
 * outcomes clear the waiting message; success also appends stations to the fragment's items and
 * redraws before deciding whether the empty layout shows.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class PlaylistsLoadListener
  implements RadioStationListCallback
{
  final PlaylistsFragment fragment;

  PlaylistsLoadListener(PlaylistsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onError()
  {
    WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    // After a failure the empty view shows only if nothing is listed yet.
    if (this.fragment.items.size() == 0)
    {
      this.fragment.emptyLayout.setVisibility(View.VISIBLE);
      return;
    }
    this.fragment.emptyLayout.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(int statusCode, List<RadioStation> stations)
  {
    WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    // Results are appended, not swapped in, so a second success adds its stations after the first
    // ones with no duplicate check.
    this.fragment.items.addAll(stations);
    this.fragment.adapter.notifyDataSetChanged();
    // With no earlier items and an empty result the size is 0 and the empty layout shows; if 3
    // stations arrive it is hidden.
    if (this.fragment.items.size() == 0)
    {
      this.fragment.emptyLayout.setVisibility(View.VISIBLE);
      return;
    }
    this.fragment.emptyLayout.setVisibility(View.GONE);
  }

  @Override
  public void onUpdate(int paramInt, List<RadioStation> stations)
  {
  }
}
