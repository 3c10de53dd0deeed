/*
 * Turns a click on a grid cell into an artist selection. The clicked index picks an Artist from
 * the list captured at construction. The owning SimilarArtistsAdapter's listener receives it only
 * when one is set.
 */
package com.galsaza.rhapsody;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.rhapsody.Artist;

import java.util.List;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final SimilarArtistsAdapter outer;
    final List items;
    
    ItemClickListener(SimilarArtistsAdapter adapter, List items) {
        outer = adapter;
        this.items = items;
    }
    
    public final void onItemClick(AdapterView parent, View view, int index, long id) {
        if (outer.listener != null) {
            outer.listener.onItemSelected((Artist) items.get(index));
        }
    }
}
