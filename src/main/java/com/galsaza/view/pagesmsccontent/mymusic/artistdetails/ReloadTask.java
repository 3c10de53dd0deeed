/*
 * Wraps the static loadAlbumPage call for one fragment so it can be posted as a Runnable.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class ReloadTask implements Runnable {

	final PhoneMusicFragment fragment;

	ReloadTask(PhoneMusicFragment fragment) {
		this.fragment = fragment;
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		PhoneMusicFragment.loadAlbumPage(fragment);
	}
}
