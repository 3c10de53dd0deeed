/*
 * Clears the progress message on the given activity and shows a new item list in its list view.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

import java.util.List;

final class AdapterUpdateTask implements Runnable {
  final TabTidalMgtActivity activity;
  final List items;

  AdapterUpdateTask(TabTidalMgtActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(activity, false, null);
    // The items are set before notifyDataSetChanged, so the redraw reads the new list.
    activity.adapter.setItems(items);
    activity.adapter.notifyDataSetChanged();
    activity.listView.setAdapter(activity.adapter);
  }
}
