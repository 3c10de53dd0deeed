/*
 * Runnable posted when the fragment is hidden; it asks the adapter to redraw and does nothing if
 * the views were never set up.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

/** runnable that refreshes the grid adapter */
final class RefreshAdapterTask implements Runnable {
  @Override
  public void run() {
    if (fragment.adapter != null)
      fragment.adapter.notifyDataSetChanged();
  }

  final IHeartResultsFragment fragment;

  RefreshAdapterTask(IHeartResultsFragment frag) {
    this.fragment = frag;
  }
}
