/*
 * Runs refreshPlayState on the album fragment. AlbumInfoFragment.update posts it after a
 * fragment-hide menu event.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

final class UpdatePlayStateRunnable implements Runnable {
	final AlbumInfoFragment fragment;
	
	UpdatePlayStateRunnable(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	
	@Override
	public final void run() {
		fragment.refreshPlayState();
	}
}
