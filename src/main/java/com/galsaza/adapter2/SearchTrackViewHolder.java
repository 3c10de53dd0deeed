/*
 * Caches the image, title, subtitle, more button and root view of one track row, keeping a
 * reference to the adapter that owns it.
 */
package com.galsaza.adapter2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchTrackViewHolder {
    final SearchTrackAdapter owner;
    
    SearchTrackViewHolder(SearchTrackAdapter adapter) {
        owner = adapter;
    }
    
    ImageView imageView;
    TextView titleView;
    TextView subtitleView;
    Button moreButton;
    
    View rootView;
}
