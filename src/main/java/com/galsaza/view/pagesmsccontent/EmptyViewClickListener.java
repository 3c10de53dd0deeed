package com.galsaza.view.pagesmsccontent;

import android.view.View;

import com.galsaza.app.WAApplication;

/**
 * On click, when WAApplication.retryCount is zero, switches the host activity to tab 1 and hides
 * the shared empty view; for any other count the click does nothing.
 */
final class EmptyViewClickListener implements View.OnClickListener {
    final BottomPlayFragment fragment;

    EmptyViewClickListener(BottomPlayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if(WAApplication.retryCount == 0) {
            ((MusicContentPagersActivity)this.fragment.getActivity()).selectTab(1);
            BottomPlayFragment.emptyView.setVisibility(View.GONE);
        }

    }
}
