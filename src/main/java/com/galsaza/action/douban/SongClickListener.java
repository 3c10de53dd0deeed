/*
 * Relays a grid's preset click to the list adapter's songListener, which is looked up at click
 * time and skipped when null.
 */
package com.galsaza.action.douban;

final class SongClickListener implements PresetListener {
    final ChannelGroupAdapter adapter;

    SongClickListener(ChannelGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPresetClick(org.teleal.cling.support.c.a.b.d.SourceItemDouban song) {
        if (adapter.songListener != null) {
            adapter.songListener.onSongSelected(song);
        }
    }
}
