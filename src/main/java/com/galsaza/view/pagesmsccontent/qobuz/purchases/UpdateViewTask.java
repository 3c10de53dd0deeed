/*
 * Posted by applyFilter. It shows or hides the empty hint depending on whether filteredItems has
 * entries, then gives that list to the adapter and tells it to redraw.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

final class UpdateViewTask
  implements Runnable
{
  final PurchasesTracksFragment owner;
  
  UpdateViewTask(PurchasesTracksFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    if ((this.owner.filteredItems != null) && (this.owner.filteredItems.size() != 0)) {
      this.owner.showEmptyHint(false);
    } else {
      this.owner.showEmptyHint(true);
    }
    this.owner.adapter.setItems(this.owner.filteredItems);
    this.owner.adapter.notifyDataSetChanged();
  }
}
