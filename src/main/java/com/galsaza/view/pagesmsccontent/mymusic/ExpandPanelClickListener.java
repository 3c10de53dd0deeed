/*
 * Click listener that expands the player panel of its MyMusicDetailFragment through the fragment's
 * static expandPlayerPanel helper.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

final class ExpandPanelClickListener implements View.OnClickListener {


    final MyMusicDetailFragment fragment;


    ExpandPanelClickListener(MyMusicDetailFragment listFragment) {
        fragment = listFragment;
        return;
    }


    @Override
    public final void onClick(View v) {
        MyMusicDetailFragment.expandPlayerPanel(fragment);
    }

}
