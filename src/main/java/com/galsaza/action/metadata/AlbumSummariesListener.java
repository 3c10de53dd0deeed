/*
 * Receives an album-summary fetch result; onSuccess gets null when the reply's data array is
 * empty.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.track.AlbumSummary;

import java.util.List;

public interface AlbumSummariesListener {

	public void onSuccess(final List<AlbumSummary> items);

	public void onFailure();
}
