/*
 * Runnable that PlaylistLoadCallback.onFailure posts on the fragment's handler; it hides the
 * please-wait message and shows the append-failed toast, reaching the activity through the
 * callback's fragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class PlaylistFailureTask implements Runnable
{
	final PlaylistLoadCallback parent;
	
	PlaylistFailureTask(PlaylistLoadCallback parent)
	{
		super();
		
		this.parent = parent;
	}
	
	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
	    WAApplication.instance.showToast(parent.fragment.getActivity(), parent.fragment.getString(R.string.txt_msg_append_failed));
	}
}
