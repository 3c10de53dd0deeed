/*
 * Receives parsed albums, null for an empty data array, or a bare failure signal.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.AlbumInfo;

import java.util.List;

public interface AlbumsListener {

	public void onSuccess(final List<AlbumInfo> albums);

	public void onFailure();
}
