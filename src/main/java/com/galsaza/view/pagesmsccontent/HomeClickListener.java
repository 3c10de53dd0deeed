package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * Switches to tab 0 when the host is a MusicContentPagersActivity; the instanceof test also skips
 * a detached fragment, because getActivity then returns null.
 */
final class HomeClickListener implements View.OnClickListener {
    final BottomPlayFragment fragment;

    HomeClickListener(BottomPlayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if(this.fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity)this.fragment.getActivity()).selectTab(0);
        }

    }
}
