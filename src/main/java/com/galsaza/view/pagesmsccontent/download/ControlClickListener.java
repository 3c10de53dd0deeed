package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

/**
 * Click listener that calls {@code goBack()} on the enclosing fragment.
 */
final class ControlClickListener implements View.OnClickListener {
    final DownloadMainFragment fragment;

    ControlClickListener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is ignored, so any view using this listener triggers goBack.
        this.fragment.goBack();
    }
}
