/*
 * Receives one page of songs with the server's totalCount and pageCount, each 0 when missing, or a
 * failure.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.AlbumDetail;

import java.util.List;

public interface PagedSongsListener {

	public void onSuccess(final List<AlbumDetail> detail, final int totalCount, final int pageCount);

	public void onFailure();
}
