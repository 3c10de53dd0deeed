package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.DeviceItem;

import java.util.List;

final class RefreshListTask implements Runnable {
	final ContentHost owner;
	final List list;

	@Override
	public final void run() {
		List<DeviceItem> list = owner.adapter.buildItemList();
		// Old device views are removed before updateDeviceViews adds views for the built list.
		owner.deviceLayout.removeAllViewsInLayout();
		ContentHost.updateDeviceViews(list);
		// replace the adapter's items with the new list
		owner.adapter.items.clear();
		// A null list leaves the adapter empty.
		if (this.list != null) {
			owner.adapter.items.addAll(this.list);
		}
		owner.adapter.notifyDataSetChanged();
		owner.adapter.notifyDataSetChanged();
		owner.refreshLayout();
	}

	RefreshListTask(ContentHost owner, List list) {
		this.owner = owner;
		this.list = list;
	}
}
