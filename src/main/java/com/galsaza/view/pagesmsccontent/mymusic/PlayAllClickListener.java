/*
 * Click listener for the play-all control; it delegates to MyMusicDetailFragment.playAll with its
 * fragment.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

final class PlayAllClickListener implements View.OnClickListener {


    final MyMusicDetailFragment fragment;


    PlayAllClickListener(MyMusicDetailFragment listFragment) {
        fragment = listFragment;
        return;
    }

    @Override
    public final void onClick(View v) {
        MyMusicDetailFragment.playAll(fragment);
    }


}
