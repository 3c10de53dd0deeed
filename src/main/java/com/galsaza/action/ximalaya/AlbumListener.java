/*
 * Receives either a parsed album or track list, or the failure cause.
 */
package com.galsaza.action.ximalaya;

import java.util.List;

public interface AlbumListener {
    void onAlbums(List<Album> items);

    void onError(Throwable t);
}
