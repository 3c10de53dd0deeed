/*
 * Caches one album row's image, title, subtitle, more button and root view, together with the
 * SearchAlbumAdapter that created it.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchAlbumViewHolder {
    final SearchAlbumAdapter adapter;
    
    SearchAlbumViewHolder(SearchAlbumAdapter adapter) {
        this.adapter = adapter;
    }
    
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;
    Button moreButton;
    
    View rootView;
}
