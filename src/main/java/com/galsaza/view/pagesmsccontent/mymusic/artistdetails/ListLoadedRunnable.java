/*
 * Applies a loaded list to PhoneMusicFragment's adapter on whichever thread runs it. It always
 * hides the wait message. Then, if an adapter exists, it sets the empty view and the display mode,
 * binds a side-bar listener to that adapter, and stores the list after
 * PhoneMusicFragment.assignSortLetters has processed it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.app.WAApplication;

import java.util.List;

final class ListLoadedRunnable implements Runnable
{
	final List midList;
	final int mode;
	final PhoneMusicFragment fragment;

	ListLoadedRunnable(PhoneMusicFragment owner, List midList, int mode)
	{
		this.fragment = owner;
		this.midList = midList;
		this.mode = mode;
	}

	@Override
	public final void run()
	{
		WAApplication aa2 = WAApplication.instance;
		FragmentActivity activity = fragment.getActivity();
		// The wait message is cleared even when no adapter is found.
		aa2.showMessageOnUi(activity, false, null);
		MusicFolderDetailAdapter adapter = fragment.getListAdapter();
		// When getListAdapter returns null, hiding the message is the only effect.
		if (adapter != null)
		{
			// A null or empty list shows the empty view.
			if (midList != null && midList.size() > 0)
				fragment.emptyView.setVisibility(View.GONE);
			else
				fragment.emptyView.setVisibility(View.VISIBLE);
			adapter.setMode(mode);
			// A new listener is bound each time, so side-bar lookups use the adapter just filled.
			fragment.sideBar.setOnTouchingLetterChangedListener(new ChildSideBarListener(this, adapter));
			// The adapter stores the list returned by assignSortLetters, not midList itself.
			List items = PhoneMusicFragment.assignSortLetters(fragment, midList);
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}
}
