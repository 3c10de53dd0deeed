/*
 * Runnable that redraws the fragment's header and then tells other views to refresh their alias
 * text.
 */
package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

final class RefreshHeaderTask implements Runnable {

    final DefaultPlayControlFragment fragment;

    RefreshHeaderTask(DefaultPlayControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.updateHeaderInfo();
        // The broadcasts need an attached activity; without one only the fragment's own header is
        // updated.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().sendBroadcast(new Intent("ct header alias"));
            this.fragment.getActivity().sendBroadcast(new Intent("bottom alias"));
        }
    }
}
