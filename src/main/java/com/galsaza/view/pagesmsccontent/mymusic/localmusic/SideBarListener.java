/*
 * Moves the list to the first item whose index key starts with the letter touched on the side bar.
 * The list view is reached through the ListRefreshRunnable that installed this listener.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import android.util.Log;

import com.galsaza.musicfolder.MusicFolderListAdapter;
import com.galsaza.view.InputChangeListener;

final class SideBarListener implements InputChangeListener {
	final ListRefreshRunnable runnable;
	
	final MusicFolderListAdapter adapter;

	@Override
	public final void onInputChanged(String s) {
		Log.i("SIDE_BAR", s);
		// Reads only the first character of the touched label. positionOfInitial gives -1 when no
		// item has that initial, and then the list stays where it is.
		int position = adapter.positionOfInitial(s.charAt(0));
		if (position != -1) {
			// setSelection moves to the row at once, and smoothScrollToPosition is then issued for
			// the same row.
			runnable.fragment.listView.setSelection(position);
			runnable.fragment.listView.smoothScrollToPosition(position);
		}
	}

	SideBarListener(ListRefreshRunnable listrefreshrunnable,
			MusicFolderListAdapter musicfolderlistadapter) {
		runnable = listrefreshrunnable;
		adapter = musicfolderlistadapter;
	}
}
