/*
 * Handles taps on the albums grid by posting an OpenDetailRunnable with the tapped position. The
 * fragment switch then happens on a later pass of the handler queue, not inside the click
 * callback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.similaralbums;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final SimilarAlbumsFragment fragment;

    ItemClickListener(SimilarAlbumsFragment similarAlbumsFragment) {
        this.fragment = similarAlbumsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.fragment.handler.post(new OpenDetailRunnable(this, position));
    }
}
