/*
 * Forwards a tap on a cell in a playlist row's nested grid to the category adapter's listener,
 * passing the cell position and the playlist's title, just as GenreItemClickListener does.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.tidal.MediaList;

// CLASSES
final class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    // FIELDS
    final CategoryGridAdapter adapter;
    final MediaList           item;

    // CONSTRUCTOR
    PlaylistItemClickListener(CategoryGridAdapter adapter, MediaList item) {
        this.adapter = adapter;
        this.item    = item;
    }

    // INHERITS
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checked on each click, so a listener set or cleared later takes effect without
        // rebinding.
        if(adapter.listener != null) {
            adapter.listener.onItemSelected(position, item.title);
        }
    }
}
