package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

/**
 * Header preset button of the queue page: opens the preset page for the queue's playable songs.
 */
final class PresetClickListener implements View.OnClickListener {
    final MyMusicDetailFragment fragment;

    PresetClickListener(MyMusicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MyMusicDetailFragment.showPresetDialog(fragment);
    }
}
