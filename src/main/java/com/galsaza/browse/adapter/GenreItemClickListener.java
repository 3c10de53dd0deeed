/*
 * Forwards a tap on a cell in a genre row's nested grid to the category adapter's listener,
 * passing the cell position and the genre list's title.
 */
package com.galsaza.browse.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.tidal.MediaList;

// CLASSES
final class GenreItemClickListener implements AdapterView.OnItemClickListener 
{
    // FIELDS
    final CategoryGridAdapter adapter;
    final MediaList item;
    
    // CONSTRUCTOR
    GenreItemClickListener(CategoryGridAdapter adapter, MediaList item) 
    {
        this.adapter = adapter;
        this.item    = item;   
    }
    
    // INHERITS
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The listener is read at click time, so one set after binding still gets taps; a null
        // listener turns the tap into a no-op.
        if (this.adapter.listener != null)
        {
            this.adapter.listener.onItemSelected(position, this.item.title);
        }
    }
}
