/*
 * Runnable that puts the play-control screen's artwork back to its default images, for the circle
 * cover, the radio image and the blurred shadow view.
 */
package com.galsaza.view.pagesmsccenter;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

final class ArtRefreshTask implements Runnable {

    final DefaultPlayControlFragment fragment;

    ArtRefreshTask(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Log tag and message are fixed strings, so this line only marks in the log that the
        // default art was reloaded.
        Log.i("RADIODE load", "2");
        this.fragment.circleCover.setImageResource(R.drawable.audioplay_playhome_001);
        this.fragment.ihrImage.setImageResource(DefaultPlayControlFragment.getAlbumDefaultRes());
        int defaultCoverRes = DefaultPlayControlFragment.getDefaultCoverRes();
        // The shadow view is reset only when a current player status exists and the view has been
        // created; otherwise that image is left unchanged.
        if (DefaultPlayControlFragment.getCurrentStatus() != null && this.fragment.shadowView != null) {
            // The fragment's activity is passed along so the helper can load the resource in the
            // right context.
            ImageResourceSetter.setImageResourceSafely(this.fragment.shadowView, this.fragment.getActivity(), defaultCoverRes);
        }
    }
}
