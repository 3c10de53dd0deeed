/*
 * Receives singers as TrackInfo entries, null for an empty reply, or a failure.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.track.TrackInfo;

import java.util.List;

public interface SingersListener {

	public void onSuccess(final List<TrackInfo> trackInfos);

	public void onFailure();
}
