/*
 * Click handler for a back button: it asks the hosting activity to select tab 0, and the cast
 * means it only works while the fragment sits in a MusicContentPagersActivity.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

final class BackClickListener implements View.OnClickListener {
    final MusicSelectFragment fragment;

    BackClickListener(MusicSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MusicContentPagersActivity) this.fragment.getActivity()).selectTab(0);
    }
}
