/*
 * Maps a click on one of the six preset buttons to its slot index, button 1 to 0 through button 6
 * to 5, and calls selectPreset with it.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

final class PresetClickListener implements View.OnClickListener {
    final DownloadDetailFragment fragment;

    PresetClickListener(DownloadDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Cleared on every click, even from a view that matches none of the six buttons.
        fragment.presetRequested = false;
        if (view == fragment.preset1Button) {
            fragment.selectPreset(0);
        } else if (view == fragment.preset2Button) {
            fragment.selectPreset(1);
        } else if (view == fragment.preset3Button) {
            fragment.selectPreset(2);
        } else if (view == fragment.preset4Button) {
            fragment.selectPreset(3);
        } else if (view == fragment.preset5Button) {
            fragment.selectPreset(4);
        } else if (view == fragment.preset6Button) {
            fragment.selectPreset(5);
        }
    }
}
