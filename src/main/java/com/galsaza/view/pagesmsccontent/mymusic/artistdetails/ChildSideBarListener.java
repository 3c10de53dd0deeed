/*
 * Scrolls the fragment's list to the first row whose initial matches the letter touched on the
 * side bar. ListLoadedRunnable installs one of these bound to the adapter it just filled.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.util.Log;

import com.galsaza.musicfolder.MusicFolderDetailAdapter;
import com.galsaza.view.InputChangeListener;

final class ChildSideBarListener implements InputChangeListener
{
	final ListLoadedRunnable runnable;
	final MusicFolderDetailAdapter adapter;

	ChildSideBarListener(ListLoadedRunnable runnable, MusicFolderDetailAdapter adapter)
	{
		this.runnable = runnable;
		this.adapter = adapter;
	}
	
	@Override
	public final void onInputChanged(String letter)
	{
		Log.i("SIDE_BAR", letter);
		// Only the first character is used, so letter must not be empty or charAt throws. A result
		// of -1 means no row starts with it, and the list does not move.
		int i = this.adapter.positionOfInitial(letter.charAt(0));
		if (i != -1)
		{
			// setSelection jumps to the row at once, and the smooth scroll then settles on the
			// same position.
			this.runnable.fragment.listView.setSelection(i);
			this.runnable.fragment.listView.smoothScrollToPosition(i);
		}
	}
}
