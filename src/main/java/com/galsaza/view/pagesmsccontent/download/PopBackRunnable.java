/*
 * Leaves this screen by popping the activity's fragment back stack, but only when an album-removed
 * event names this album and the fragment is still attached.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.support.v4.app.FragmentActivity;

import com.galsaza.utils.track.TrackInfo;

final class PopBackRunnable implements Runnable {
        final DownloadDetailFragment fragment;
        final TrackInfo event;

        PopBackRunnable(DownloadDetailFragment f, TrackInfo data) {
            fragment = f;
            event = data;
        }

        @Override
        public final void run() {
            if (fragment.albumName.trim().equals(event.title)) {
                final FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity.getSupportFragmentManager() != null) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
        }
    }
