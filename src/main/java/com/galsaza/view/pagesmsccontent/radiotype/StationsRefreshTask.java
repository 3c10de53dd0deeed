package com.galsaza.view.pagesmsccontent.radiotype;

/**
 * Redraws the fragment's musicAdapter when one is set; StationsFragment posts it to its handler on
 * a fragment-hide menu event.
 */
final class StationsRefreshTask
  implements Runnable
{
  final StationsFragment fragment;

  StationsRefreshTask(StationsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    if (this.fragment.musicAdapter != null)
      this.fragment.musicAdapter.notifyDataSetChanged();
  }
}
