/*
 * Result callback for the play request made when the chosen track was not already in the queue. In
 * both outcomes it hides the please-wait message; an error shows the append-failed toast, and
 * success shows the next-to-play text formatted with the song's source title.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueueAppendCallback implements ResultCallback
{
	final PlaylistLoadCallback parent;
	
	QueueAppendCallback(PlaylistLoadCallback parent)
	{
		super();
		
		this.parent = parent;
	}
	
	@Override
	public final void onError(Throwable throwable)
	{
		WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
	    WAApplication.instance.showToast(parent.fragment.getActivity(), parent.fragment.getString(R.string.txt_msg_append_failed));
	}
	
	@Override
	public final void onSuccess(Map result)
	{
		WAApplication.instance.showMessageOnUi(parent.fragment.getActivity(), false, null);
	    String template = WAApplication.instance.getResources().getString(R.string.next_to_play_);
	    String formatted = String.format(template, new Object[] { parent.item.source.title });
	    WAApplication.instance.showToast(parent.fragment.getActivity(), formatted);
	}
}
