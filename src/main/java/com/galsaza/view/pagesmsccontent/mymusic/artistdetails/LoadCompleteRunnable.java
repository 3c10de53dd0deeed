/*
 * Finishes a load into PhoneMusicFragment's adapter. It hides the wait message and ends the
 * load-more state. It shows or hides the empty view according to musicList, sets the adapter mode
 * from tabType, binds a SideBarLetterListener, stores the sort-lettered list and resumes image
 * loading.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class LoadCompleteRunnable implements Runnable
{
	final PhoneMusicFragment fragment;
	final MusicFolderDetailAdapter adapter;

	LoadCompleteRunnable(PhoneMusicFragment fragment, MusicFolderDetailAdapter adapter)
	{
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void run()
	{
		WAApplication actNormalLocal = WAApplication.instance;
		actNormalLocal.showMessageOnUi(this.fragment.getActivity(), false, null);
		// refreshLayout can be null once the views are torn down.
		if (fragment.refreshLayout != null)
			fragment.refreshLayout.loadmoreCompleted();
		List musicList = fragment.musicList;
		// A null or empty musicList shows the empty view. Anything else hides it.
		if ((musicList != null) && (musicList.size() > 0))
			fragment.showEmptyView(false);
		else
			fragment.showEmptyView(true);
		// The adapter mode follows the fragment's current tab.
		this.adapter.setMode(fragment.tabType);
		List items = PhoneMusicFragment.assignSortLetters(fragment, musicList);
		this.fragment.sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
		this.adapter.setItems(items);
		// Image loading resumes only after the new items are in place, just before the redraw.
		this.adapter.setImageLoadPaused(false);
		this.adapter.notifyDataSetChanged();
	}
}
