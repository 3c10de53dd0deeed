/*
 * Replaces the items of TidalTabsFragment's adapter with the given list and notifies it, on the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import java.util.List;

final class UpdateAdapterTask
    implements Runnable
{

    final List items;
    final TidalTabsFragment fragment;

    UpdateAdapterTask(TidalTabsFragment tidaltabsfragment, List list)
    {
        fragment = tidaltabsfragment;
        items = list;
    }

    @Override
    public final void run()
    {
        // The fragment's adapter must be non-null when this runs.
        fragment.adapter.setItems(items);
        fragment.adapter.notifyDataSetChanged();
    }
}
