/*
 * Result callback for setting the play range when the chosen track is already in the queue. On
 * success it makes the play request with the stored source request and track, and
 * QueueAppendFinalCallback reports the result; on error it posts QueueFailureTask to the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import com.galsaza.service.QueueUtils;
import com.galsaza.service.callback.ResultCallback;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;

import java.util.Map;

final class QueueRequestCallback implements ResultCallback
{
	final PlaylistLoadCallback parent;
	final SourceItemBase request;
	
	QueueRequestCallback(PlaylistLoadCallback parent, SourceItemBase request)
	{
		super();
		
		this.parent = parent;
		this.request = request;
	}
	
	@Override
	public final void onError(Throwable throwable)
	{
		parent.fragment.handler9.post(new QueueFailureTask(this));
	}
	
	@Override
	public final void onSuccess(Map result)
	{
		QueueUtils.playFromRadio(request, parent.track, new QueueAppendFinalCallback(this));
	}
}
