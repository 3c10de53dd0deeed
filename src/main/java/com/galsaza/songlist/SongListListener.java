/*
 * Declares no methods; SongListAdapter only stores an instance of it.
 */
package com.galsaza.songlist;

public interface SongListListener
{
}
