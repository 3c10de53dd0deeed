/*
 * Callback fired by MoreClickListener when a song row's more button is clicked.
 */
package com.galsaza.listing.adapter;

public interface OnMoreClickListener {
    void onMoreClick();
}
