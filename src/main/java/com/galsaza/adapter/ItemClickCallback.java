package com.galsaza.adapter;

/**
 * Tap on a search result row: the row index.
 */
public interface ItemClickCallback {
	void onItemClick(int position);
}
