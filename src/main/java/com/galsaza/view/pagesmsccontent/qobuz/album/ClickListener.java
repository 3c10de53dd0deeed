/*
 * Click listener that hands each clicked view, along with its owning fragment, to the fragment's
 * static handleClick method.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.view.View;

final class ClickListener implements View.OnClickListener {
    final AlbumDetailFragment fragment;

    ClickListener(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AlbumDetailFragment.handleClick(this.fragment, v);
    }
}
