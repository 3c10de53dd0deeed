/*
 * Runnable that turns the wait message off and then sets the empty state from the adapter's
 * current categories.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class ShowListRunnable
  implements Runnable
{
  final TidalListCallback owner;
  
  ShowListRunnable(TidalListCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    // With no adapter the empty state is left untouched.
    if (owner.fragment.genresAdapter != null)
    {
      // A null or zero-size category list shows the empty state; any item hides it.
      if ((owner.fragment.genresAdapter.getCategories() != null) && (owner.fragment.genresAdapter.getCategories().size() > 0)) {
        owner.fragment.setEmptyState(false);
      } else {
        owner.fragment.setEmptyState(true);
      }
    }
  }
}
