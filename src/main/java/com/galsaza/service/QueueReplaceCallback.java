/*
 * Receives the current queue and forwards it to the listener first. For a phone-music source with
 * WiFi connected, it then rebuilds that queue with local URLs and replaces it on the device
 * through the PlayQueueController. When the replace completes, QueueReplaceDoneCallback clears the
 * WiFi flag.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.MediaUrlUtils;
import org.teleal.cling.support.c.a.b.a.QueueContextItem;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.playlist.PlayListXml;
import org.teleal.cling.support.c.a.f.SourceNameChecks;

final class QueueReplaceCallback implements QueueCallback {
	final PlayQueueController provider;
	final QueueCallback listener;
	final boolean forceReplace;

	QueueReplaceCallback(QueueCallback listener, PlayQueueController item) {
		this.listener = listener;
		// forceReplace is always false here, so the rebuilt queue's radio flag is false.
		this.forceReplace = false;
		provider = item;
	}

	@Override
	public void onResult(QueueContextItem data) {
		// The listener sees the queue before any tracks are changed. The loop below then sets
		// sourceType on those same track objects.
		if (listener != null)
			listener.onResult(data);

		if (data.tracks.size() > 0) {

			List<AlbumInfo> list = new ArrayList<AlbumInfo>();
			String sourceType = data.name;
			for (int i = 0; i < data.tracks.size(); i++) {

				AlbumInfo albumInfo = data.tracks.get(i);
				// Each track is tagged with the queue's name as its source type.
				albumInfo.sourceType = sourceType;
				list.add(albumInfo);
			}

			// Queues that are not phone music end after the listener call, with no replacement.
			if (!SourceNameChecks.isPhoneMusic(sourceType))
				return;

			// create a new queue and replace
			if (WAApplication.instance.wifiConnected) {
				// The track URLs are mapped to local ones before the list is written into the
				// replacement queue XML.
				list = MediaUrlUtils.applyLocalUrls(list);
				SourceItemBase queueContext = new SourceItemBase();
				queueContext.name = sourceType;
				queueContext.source = sourceType;
				queueContext.searchUrl = "";
				queueContext.radio = forceReplace;

				String queueXml = PlayListXml.toXmlWithKey(queueContext, list);
				// When no controller exists, the listener is told of failure even though it
				// already got onResult.
				if (provider != null) {
					provider.replaceQueue(queueXml,
							new QueueReplaceDoneCallback(this));
				} else {
					listener.onFailure(
							new Exception(
									"queryCurrentQueueAndReplaceLocalQueue provider is null."));
				}
			}
		}

	}

	@Override
	public void onFailure(Throwable error) {
		if (listener != null)
			listener.onFailure(error);
	}
}
