package com.galsaza.view.pagesmsccontent;

import android.view.View;

/**
 * Switches to tab 2 when the host is a MusicContentPagersActivity; a detached fragment, or a host
 * of another type, makes the click do nothing.
 */
final class SourceClickListener implements View.OnClickListener {
    final BottomPlayFragment fragment;

    SourceClickListener(BottomPlayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if(this.fragment.getActivity() instanceof MusicContentPagersActivity) {
            ((MusicContentPagersActivity)this.fragment.getActivity()).selectTab(2);
        }

    }
}
