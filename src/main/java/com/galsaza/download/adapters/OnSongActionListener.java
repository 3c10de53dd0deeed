/*
 * Callback for a row's delete button, receiving its position and the AlbumInfo there.
 */
package com.galsaza.download.adapters;

import com.galsaza.model.AlbumInfo;

public interface OnSongActionListener {
    void onSongAction(int i, AlbumInfo albumInfo);
}
