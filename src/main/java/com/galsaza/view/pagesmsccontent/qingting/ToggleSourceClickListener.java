package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;

final class ToggleSourceClickListener
        implements android.view.View.OnClickListener {
    final AlbumDetailFragment owner;

    ToggleSourceClickListener(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void onClick(View view) {
        // pauses/resumes this album when it is playing, else plays it from position 0
        owner.togglePlay();
    }
}
