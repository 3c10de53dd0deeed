package com.galsaza.view.pagesmsccenter;

import android.content.Intent;

final class RefreshHeaderTask implements Runnable {

    final PlayControlFragment2 fragment;

    RefreshHeaderTask(PlayControlFragment2 playControlFragment2) {
        this.fragment = playControlFragment2;
    }

    @Override
    public final void run() {
        this.fragment.updateHeaderInfo();
        // The header is updated even when detached. The two broadcasts go out only while an
        // activity is attached.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().sendBroadcast(new Intent("ct header alias"));
            this.fragment.getActivity().sendBroadcast(new Intent("bottom alias"));
        }
    }
}
