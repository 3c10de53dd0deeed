/*
 * Opens the podcast detail for a tapped row of the genre list, taking the entry from the adapter's
 * current list.
 */
package com.galsaza.view.pagesmsccontent.radio;

import android.view.View;
import android.widget.AdapterView;

final class GenreItemClickListener implements AdapterView.OnItemClickListener {
    final GenreTypeFragment owner;

    GenreItemClickListener(GenreTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, is cast to int and used as the list index.
        GenreTypeFragment.openPodcastDetail(owner, (int) id, owner.adapter.getItems());
    }
}
