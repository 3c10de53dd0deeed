/*
 * Result callback for the play request that follows after QueueRequestCallback has set the play
 * range, so it reaches the fragment and the song through two parent links. It reports the same way
 * as QueueAppendCallback: it hides the please-wait message, then shows the append-failed toast on
 * error or the next-to-play text with the song's source title on success.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueueAppendFinalCallback implements ResultCallback
{
	final QueueRequestCallback parent;
	
	QueueAppendFinalCallback(QueueRequestCallback parent)
	{
		super();
		
		this.parent = parent;
	}
	
	@Override
	public final void onError(Throwable throwable)
	{
		WAApplication.instance.showMessageOnUi(parent.parent.fragment.getActivity(), false, null);
	    WAApplication.instance.showToast(parent.parent.fragment.getActivity(), parent.parent.fragment.getString(R.string.txt_msg_append_failed));
	}
	
	@Override
	public final void onSuccess(Map result)
	{
		WAApplication.instance.showMessageOnUi(parent.parent.fragment.getActivity(), false, null);
	    String template = WAApplication.instance.getResources().getString(R.string.next_to_play_);
	    String formatted = String.format(template, new Object[] { parent.parent.item.source.title });
	    WAApplication.instance.showToast(parent.parent.fragment.getActivity(), formatted);
	}
}
