package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

final class ApplyEmptyRunnable implements Runnable {

	final TracksLoadCallback c;
	ApplyEmptyRunnable(TracksLoadCallback c) {
		this.c = c;
	}

	@Override
	public void run() {
		c.f.isFavorite = false;
		WAApplication.instance.showMessageOnUi(c.f.getActivity(), false, null);
		c.f.showOptions(c.f.contentView);
	}

}
