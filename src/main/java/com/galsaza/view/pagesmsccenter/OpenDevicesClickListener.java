/*
 * Click listener that opens the CreativeNowPlayingDevices screen from the play-control fragment.
 * The intent is built on the fragment's activity, so the fragment needs to be attached when
 * clicked.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.creative.CreativeNowPlayingDevices;

final class OpenDevicesClickListener implements View.OnClickListener {

    final CreativePlayControlFragment fragment;

    OpenDevicesClickListener(final CreativePlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CreativeNowPlayingDevices.class);
        fragment.startActivity(intent);
    }
}
