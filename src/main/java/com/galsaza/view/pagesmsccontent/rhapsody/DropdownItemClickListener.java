/*
 * Handles a pick in the genre popup. It loads that genre's posts, marks the genre as selected and
 * closes the popup.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    DropdownItemClickListener(GenreDropdownClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is shifted down by one, so row 1 picks genre 0. Row 0 and rows past the
        // genre list do nothing.
        int index = position - 1;
        if (index >= 0 && index < owner.owner.genreItems.size()) {
            owner.owner.loadPosts(index);
            owner.owner.genrePopup.setSelectedIndex(index);
            owner.owner.genrePopup.dismiss();
        }
    }

    private final GenreDropdownClickListener owner;
}
