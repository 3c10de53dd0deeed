/*
 * Runnable that puts a new category list into the genres adapter, redraws the list, then calls
 * showMessageOnUi with false to turn the wait message off.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

import java.util.List;

final class RefreshAdapterRunnable
  implements Runnable
{
  final GenresFragment fragment;
  final List items;
  
  RefreshAdapterRunnable(GenresFragment fragment, List items)
  {
    this.fragment = fragment;
    this.items = items;
  }
  
  @Override
  public final void run()
  {
    fragment.genresAdapter.setCategories(items);
    // setCategories only swaps the data, so this call is what makes the list redraw.
    fragment.genresAdapter.notifyDataSetChanged();
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
  }
}
