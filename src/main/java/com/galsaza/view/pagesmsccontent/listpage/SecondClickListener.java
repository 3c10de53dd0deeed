/*
 * Click listener that forwards any click on its view to the fragment's addToPreset, whichever view
 * fired it.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;

final class SecondClickListener implements View.OnClickListener {

    final SingerSongsFragment fragment;

    SecondClickListener(final SingerSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        this.fragment.addToPreset();
    }
}
