/*
 * Redraws the menu list from the adapter's current items, once both the list view and the adapter
 * exist.
 */
package com.galsaza.view.pagesmsccontent.pandora;

final class PandoraRefreshTask
  implements Runnable
{
  final PandoraMenuFragment owner;

  PandoraRefreshTask(PandoraMenuFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if ((this.owner.listView != null) && (this.owner.browseAdapter != null))
      this.owner.browseAdapter.notifyDataSetChanged();
  }
}
