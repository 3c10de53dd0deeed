/*
 * Handles the reply that gives the queue's current index. It builds a playlist XML for the single
 * song in the given queue context, choosing the XML form by the song's source type. It then asks
 * the PlayQueueController to append that XML at the reported index, using page flag 1. Errors
 * reach the caller's callback as a fixed "GetQueueIndex Failed." exception.
 */
package com.galsaza.service;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

import com.galsaza.model.AlbumInfo;
import com.galsaza.service.callback.ResultCallback;
import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.playlist.PlayListXml;

final class QueueIndexCallback implements ResultCallback {
	final PlayQueueController listener;
	
	final SourceItemBase queueContext;
	final AlbumInfo song;
	final int pageFlag;
	final ResultCallback callback;
	
	QueueIndexCallback(AlbumInfo song, SourceItemBase queueContext, PlayQueueController listener, ResultCallback callback) {
		this.song = song;
		this.queueContext = queueContext;
		this.listener = listener;
		// The page flag is always 1 for this callback.
		this.pageFlag = 1;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Map data) {
		String listXml = "";
		// A missing "CurrentIndex" key throws here before anything is appended. A non-numeric
		// value throws NumberFormatException.
		int index = (Integer.parseInt(data.get("CurrentIndex").toString()));
				
		// Tidal, Rhapsody and Deezer each wrap the song in a one-element list with their own XML
		// form. Qobuz uses the single-track form. Every other source uses the simple single-track
		// form.
		if (song.sourceType.equals("Tidal")) {
			listXml = PlayListXml.toXmlWithLogin(queueContext, Arrays.asList(song));
		} else if (song.sourceType.equals("Rhapsody")) {
			listXml = PlayListXml.toXmlWithDidl(queueContext, Arrays.asList(song));
		}else if (song.sourceType.equals("Deezer")) {
			listXml = PlayListXml.toXmlPlain(queueContext, Arrays.asList(song));
		}else if (song.sourceType.equals("Qobuz")) {
			listXml = PlayListXml.toXmlSingleTrack(queueContext, song);
		} else {
			listXml = PlayListXml.toXmlSingleTrackSimple(queueContext, song);
		}
		Log.i("RHAPSODY", "queueContext: " + listXml);
		
		// The caller's callback is passed through, so the result of the append reaches the caller
		// directly.
		listener.appendTracksInQueueEx(listXml, index, pageFlag, callback);
		
	};

	@Override
	public void onError(Throwable error) {
		callback.onError(new Exception("GetQueueIndex Failed."));
	}
}
