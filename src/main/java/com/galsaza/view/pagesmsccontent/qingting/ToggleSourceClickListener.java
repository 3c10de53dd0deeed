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
        // headerPlayMode chooses between playing from position 0 and owner.onHeaderAction().
        if (owner.headerPlayMode) {
            owner.playFromPosition(0);
        } else {
            owner.onHeaderAction();
        }
    }
}
