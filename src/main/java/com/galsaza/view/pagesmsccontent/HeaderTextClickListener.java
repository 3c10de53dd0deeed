package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * Opens the preset dialog for the owning MyMusicFragment through its static showPresetDialog
 * helper whenever the header is clicked.
 */
final class HeaderTextClickListener implements View.OnClickListener {
    final MyMusicFragment fragment;

    HeaderTextClickListener(MyMusicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyMusicFragment.showPresetDialog(this.fragment);
    }
}
