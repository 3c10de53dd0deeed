package com.galsaza.view.pagesmsccontent.iheartradio;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

/**
 * Returns the pager to its first page. The host activity must be a MusicContentPagersActivity.
 */
final class BackClickListener implements View.OnClickListener {
    final IHeartRadioMainFragment fragment;

    BackClickListener(IHeartRadioMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(0);
    }
}
