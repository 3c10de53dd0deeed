package com.galsaza.view.pagesmsccenter;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.charts.ImageResourceSetter;

/**
 * Resets both cover views to their default images.
 */
final class ArtRefreshTask implements Runnable {

    final PlayControlFragment2 fragment;

    ArtRefreshTask(PlayControlFragment2 playControlFragment2) {
        this.fragment = playControlFragment2;
    }

    @Override
    public final void run() {
        Log.i("RADIODE load", "2");
        this.fragment.circleCover.setImageResource(R.drawable.audioplay_playhome_001);
        this.fragment.ihrImage.setImageResource(PlayControlFragment2.getAlbumDefaultRes());
        int defaultCoverRes = PlayControlFragment2.getDefaultCoverRes();
        // The shadow view gets the default cover only when a device status exists and the view has
        // been created. Otherwise it keeps its current image.
        if (PlayControlFragment2.getCurrentStatus() != null && this.fragment.shadowView != null) {
            ImageResourceSetter.setImageResourceSafely(this.fragment.shadowView, this.fragment.getActivity(), defaultCoverRes);
        }
    }
}
