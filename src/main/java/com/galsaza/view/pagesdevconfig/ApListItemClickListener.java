/*
 * Opens the password dialog for a tapped access point. It takes the item at the tapped position
 * from the list's DeviceListAdapter, the adapter type ApListCallback installs, so the position
 * must index that adapter's current items.
 */
package com.galsaza.view.pagesdevconfig;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.model.ApScanItem;

final class ApListItemClickListener implements AdapterView.OnItemClickListener {
   final DeviceConnectAPActivity activity;

   ApListItemClickListener(DeviceConnectAPActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      ApScanItem item = ((DeviceListAdapter)this.activity.deviceList.getAdapter()).getItems().get(position);
      this.activity.showPasswordDialog(item, this.activity);
   }
}
