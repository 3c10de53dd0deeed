/*
 * Runnable that QueueRequestCallback.onError posts on the fragment's handler; it hides the
 * please-wait message and shows the append-failed toast, reaching the fragment through two parent
 * links.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class QueueFailureTask implements Runnable
{
	final QueueRequestCallback parent;
	
	QueueFailureTask(QueueRequestCallback parent)
	{
		super();
		
		this.parent = parent;
	}
	
	@Override
	public final void run()
	{
		WAApplication.instance.showMessageOnUi(parent.parent.fragment.getActivity(), false, null);
	    WAApplication.instance.showToast(parent.parent.fragment.getActivity(), parent.parent.fragment.getString(R.string.txt_msg_append_failed));
	}
}
