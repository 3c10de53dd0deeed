package com.galsaza.view.pagesmsccontent.radiotype;

/**
 * Redraws the fragment's list adapter; PlaylistsFragment runs it through runOnUiThread when the
 * play status changes.
 */
final class PlaylistsNotifyTask
  implements Runnable
{
  final PlaylistsFragment fragment;

  PlaylistsNotifyTask(PlaylistsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.adapter.notifyDataSetChanged();
  }
}
