/*
 * Calls PhoneMusicFragment.loadMusicPage for its fragment on whatever thread runs it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

final class ReloadRunnable implements Runnable
{
	final PhoneMusicFragment fragment;
	
	ReloadRunnable(PhoneMusicFragment owner)
	{
		super();
		this.fragment = owner;
	}
	
	@Override
	public final void run()
	{
		PhoneMusicFragment.loadMusicPage(fragment);
	}
}
