/*
 * Replaces the ContentHost adapter's device list with the given items, leaving it empty when items
 * is null, then redraws and calls ensureDevicesReady.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.model.DeviceItem;

import java.util.List;

final class PlaylistRefreshTask
  implements Runnable
{
  final ContentHost owner;
  final List items;

  @Override
  public final void run()
  {
    List<DeviceItem> devices = this.owner.adapter.deviceList;
    this.owner.listView.removeAllViewsInLayout();
    // devices is the same list object as adapter.deviceList, so it must be read here, before
    // clear() empties it.
    ContentHost.collectMasterNames(devices);
    SortViewAdapter adapter = this.owner.adapter;
    List newItems = this.items;
    adapter.deviceList.clear();
    if (newItems != null)
      adapter.deviceList.addAll(newItems);
    adapter.notifyDataSetChanged();
    this.owner.adapter.notifyDataSetChanged();
    this.owner.ensureDevicesReady();
  }

  PlaylistRefreshTask(ContentHost owner, List items)
  {
    this.owner = owner;
    this.items = items;
  }
}
