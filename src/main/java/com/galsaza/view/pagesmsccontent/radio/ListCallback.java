/*
 * Handles the result of the page's playlist load. Every outcome counts toward the fragment's
 * pending-load counter. A non-empty result is stored in full, and at most its first three stations
 * are put into the editor-picks adapter.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ListCallback
  implements RadioStationListCallback
{
  final RadioNetFragment fragment;

  ListCallback(RadioNetFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onError()
  {
    fragment.onLoadFinished();
  }

  @Override
  public final void onSuccess(int page, List<RadioStation> stations)
  {
    // The counter goes down before the empty check, so an error, an empty list or a null list
    // still counts as finished.
    fragment.onLoadFinished();
    if ((stations != null) && (stations.size() > 0))
    {
      // subList returns a view backed by stations, so the preview and fullPlaylists share items.
      // For example, five stations give a preview of the first three, and two stations give the
      // list itself.
      fragment.fullPlaylists = stations;
      // Only the first three entries are shown on this page
      if (stations.size() > 3)
        fragment.playlistsPreview = stations.subList(0, 3);
      else
        fragment.playlistsPreview = stations;
      fragment.editorPicksAdapter.setItems(fragment.playlistsPreview);
      fragment.editorPicksAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onUpdate(int page, List<RadioStation> stations)
  {
  }
}
