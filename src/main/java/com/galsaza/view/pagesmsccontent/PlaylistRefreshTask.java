package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.model.DeviceItem;

import java.util.List;

/**
 * Rebuilds the sort list view. The current adapter items are read before the adapter is cleared.
 */
final class PlaylistRefreshTask
  implements Runnable
{
  final ContentHost owner;
  final List items;

  @Override
  public final void run()
  {
    List<DeviceItem> localList = this.owner.adapter.deviceList;
    this.owner.listView.removeAllViewsInLayout();
    ContentHost.collectMasterNames(localList);
    SortViewAdapter localSortViewAdapter = this.owner.adapter;
    List localList1 = this.items;
    localSortViewAdapter.deviceList.clear();
    // A null list leaves the adapter empty, and the empty state is then updated.
    if (localList1 != null)
      localSortViewAdapter.deviceList.addAll(localList1);
    localSortViewAdapter.notifyDataSetChanged();
    this.owner.adapter.notifyDataSetChanged();
    this.owner.ensureDevicesReady();
  }

  PlaylistRefreshTask(ContentHost owner, List items)
  {
    this.owner = owner;
    this.items = items;
  }
}
