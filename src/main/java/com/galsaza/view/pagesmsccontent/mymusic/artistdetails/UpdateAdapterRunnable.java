/*
 * Refreshes PhoneMusicFragment's list state from its current adapter contents.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;

final class UpdateAdapterRunnable implements Runnable
{
	final PhoneMusicFragment fragment;
	
	UpdateAdapterRunnable(
		final PhoneMusicFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
	
	@Override
	public final void run()
	{
		// With no adapter nothing changes, not even the empty view.
		MusicFolderDetailAdapter adapter = fragment.getListAdapter();
		if (adapter != null)
		{
			// This check looks at the items the adapter already holds, not at musicList.
			if (adapter.getItems() != null && adapter.getItems().size() > 0)
			{
				// Only tab 0 replaces the items with musicList and resumes image loading. Other
				// tabs keep their items and only hide the empty view.
				if (fragment.tabType == 0)
				{
					adapter.setImageLoadPaused(false);
					adapter.setItems(fragment.musicList);
					adapter.notifyDataSetChanged();
				}
				fragment.showEmptyView(false);
			}
			else
			{
				fragment.showEmptyView(true);
			}
		}
	}
}
