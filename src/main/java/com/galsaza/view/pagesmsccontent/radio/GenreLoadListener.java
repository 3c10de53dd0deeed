/*
 * Adapter callback for a tapped station: it asks the shared radio play manager, built from the
 * genre fragment's activity, to play the item at that position within the given list.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class GenreLoadListener implements ItemClickCallback {
    final GenreTypeFragment owner;

    GenreLoadListener(GenreTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(int position, List<RadioStation> items) {
        // The outcome goes to GenreRequestCallback, whose handlers are both empty.
        RadioPlayManager.getInstance(owner.activity).playItem(items, position, new GenreRequestCallback(this));
    }
}
