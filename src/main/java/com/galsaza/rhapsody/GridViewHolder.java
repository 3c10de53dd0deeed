/*
 * Holds the title and the expanding grid view of one SimilarArtistsAdapter row, and keeps a
 * reference to that adapter.
 */
package com.galsaza.rhapsody;

import android.widget.TextView;

import com.galsaza.view.ExpendGridView;

final class GridViewHolder {
    public TextView title;
    public ExpendGridView gridView;
    final SimilarArtistsAdapter outer;
    
    private GridViewHolder(SimilarArtistsAdapter outer) {
        this.outer = outer;
    }

    GridViewHolder(SimilarArtistsAdapter outer, byte marker) {
        this(outer);
    }
}
