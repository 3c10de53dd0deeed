/*
 * Receives the list position of a tapped row from ItemClickListener.
 */
package com.galsaza.adapter.search;

public interface ItemClickCallback {

    void onItemClick(int position);
}
