package com.galsaza.action.douban;

import android.view.View;

/**
 * Passes on the song bound when the listener was created. The cast requires that song to be a
 * SourceItemDouban.
 */
final class PresetClickListener implements View.OnClickListener {
    final SongGridAdapter adapter;
    final org.teleal.cling.support.c.a.b.d.SourceItemBase song;

    PresetClickListener(SongGridAdapter adapter, org.teleal.cling.support.c.a.b.d.SourceItemBase song) {
        this.adapter = adapter;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.presetListener != null) {
            adapter.presetListener.onPresetClick((org.teleal.cling.support.c.a.b.d.SourceItemDouban) song);
        }
    }
}
