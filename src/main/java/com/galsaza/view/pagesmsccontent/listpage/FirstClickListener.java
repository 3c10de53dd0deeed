/*
 * Click listener that forwards any click on its view to the fragment's togglePlay, whichever view
 * fired it.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;

final class FirstClickListener implements View.OnClickListener {

    final SingerSongsFragment fragment;

    FirstClickListener(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.fragment.togglePlay();
    }
}
