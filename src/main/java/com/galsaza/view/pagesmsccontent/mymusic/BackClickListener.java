/*
 * Click listener that sends any click on its view to MyMusicHomeFragment.goBack; bindListeners
 * attaches it to the back button.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final MyMusicHomeFragment fragment;

    BackClickListener(MyMusicHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.goBack();
    }
}
