/*
 * Scrolls PhoneMusicFragment's list to the first row whose initial matches the touched side-bar
 * letter. It reaches the adapter through the LoadCompleteRunnable that created it.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import android.util.Log;

import com.galsaza.view.InputChangeListener;

final class SideBarLetterListener implements InputChangeListener
{
	final LoadCompleteRunnable runnable;

	SideBarLetterListener(LoadCompleteRunnable runnable)
	{
		this.runnable = runnable;
	}
	
	@Override
	public final void onInputChanged(String letter)
	{
		Log.i("SIDE_BAR", letter);
		// letter must not be empty, or charAt throws. A result of -1 leaves the list where it is.
		int pos = runnable.adapter.positionOfInitial(letter.charAt(0));
		if (pos != -1)
		{
			runnable.fragment.listView.setSelection(pos);
			runnable.fragment.listView.smoothScrollToPosition(pos);
		}
	}
}
