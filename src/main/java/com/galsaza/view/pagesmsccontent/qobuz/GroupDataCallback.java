/*
 * Receives the outcome of the album fetch started by QobuzSelectedGroupFragment.loadData and
 * passes the follow-up work to the fragment's handler, so the list and view changes run as
 * Runnables on the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class GroupDataCallback implements ListListener {
	final QobuzSelectedGroupFragment owner;
	
	GroupDataCallback(QobuzSelectedGroupFragment owner) {
		this.owner = owner;
		
	}
	
	@Override
	public void onError() {
		this.owner.handler.post(new GroupEmptyRunnable(this));
	}
	
	@Override
	public void onListLoaded(List<DeviceModelBase> result) {
		WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
		// A result that arrives while adapter is still null, before setupViews has run, is dropped
		// without anything being posted.
		if (this.owner.handler != null) {
			if (this.owner.adapter != null) {
				this.owner.handler.post(new GroupDataRunnable(this, result));
			}
		}
		
	}
}
