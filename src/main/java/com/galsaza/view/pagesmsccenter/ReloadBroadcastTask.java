/*
 * Runnable that updates the fragment's title and quality display, then sends two fixed broadcasts.
 * The title update runs even when detached, but the broadcasts need the activity.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

final class ReloadBroadcastTask implements Runnable {

    final CreativePlayControlFragment fragment;

    ReloadBroadcastTask(CreativePlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.updateTitleAndQuality();
        if (fragment.getActivity() != null) {
            fragment.getActivity().sendBroadcast(new Intent("ct header alias"));
            fragment.getActivity().sendBroadcast(new Intent("bottom alias"));
        }
    }
}
