/*
 * Caches the image, title, subtitle, more button and root view of one artist row, keeping a
 * reference to the adapter that owns it.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchArtistViewHolder {
    final SearchArtistAdapter owner;
    
    SearchArtistViewHolder(SearchArtistAdapter adapter) {
        owner = adapter;
    }
    
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;
    Button moreButton;
    
    View rootView;
}
