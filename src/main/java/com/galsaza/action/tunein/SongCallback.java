/*
 * Receives the raw stream response and the song built for one directory item.
 */
package com.galsaza.action.tunein;

import com.galsaza.model.AlbumInfo;

public abstract interface SongCallback
{
    public abstract void onSongLoaded(String result, AlbumInfo song);
}
