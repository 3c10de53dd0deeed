/*
 * Plays a station list when an adapter row reports a click. The tapped position and the adapter's
 * list go to the RadioPlayManager instance got from the fragment's cached activity, and the
 * request's result goes to an EmptyResultCallback, which drops it.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class CategoryCallback
  implements ItemClickCallback
{
  final RadioNetFragment fragment;

  CategoryCallback(RadioNetFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(int position, List<RadioStation> stations)
  {
    RadioPlayManager playManager = RadioPlayManager.getInstance(fragment.activity);
    playManager.playItem(stations, position, new EmptyResultCallback(this));
  }
}
