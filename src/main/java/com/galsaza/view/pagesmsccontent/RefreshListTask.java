package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.DeviceItem;

import java.util.List;

final class RefreshListTask implements Runnable {
	final ContentHost owner;
	final List list;

	@Override
	public final void run() {
		List<DeviceItem> list = owner.adapter.deviceList;
		// Old device views are removed before the master names of the current list are collected.
		owner.listView.removeAllViewsInLayout();
		ContentHost.collectMasterNames(list);
		// replace the adapter's items with the new list
		owner.adapter.deviceList.clear();
		// A null list leaves the adapter empty.
		if (this.list != null) {
			owner.adapter.deviceList.addAll(this.list);
		}
		owner.adapter.notifyDataSetChanged();
		owner.adapter.notifyDataSetChanged();
		owner.ensureDevicesReady();
	}

	RefreshListTask(ContentHost owner, List list) {
		this.owner = owner;
		this.list = list;
	}
}
