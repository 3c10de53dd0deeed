/*
 * Receives the item picked through a preset button in any group row.
 */
package com.galsaza.action.douban;

public interface SongSelectListener {
    void onSongSelected(org.teleal.cling.support.c.a.b.d.SourceItemDouban song);
}
