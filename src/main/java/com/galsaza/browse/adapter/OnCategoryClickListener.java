/*
 * Callback for taps inside category grids, given the cell position and the category title.
 */
package com.galsaza.browse.adapter;

public interface OnCategoryClickListener {
    public void onItemSelected(int position, String title);
}
