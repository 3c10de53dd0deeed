package com.galsaza.view.pagesmsccontent.radiotype;

/**
 * Redraws the fragment's listAdapter; StationsFragment runs it through runOnUiThread when the play
 * status changes.
 */
final class StationsNotifyTask
  implements Runnable
{
  final StationsFragment fragment;

  StationsNotifyTask(StationsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.listAdapter.notifyDataSetChanged();
  }
}
