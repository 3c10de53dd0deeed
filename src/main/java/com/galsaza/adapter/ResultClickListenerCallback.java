/*
 * Receives the position of a clicked result row and nothing else.
 */
package com.galsaza.adapter;

public interface ResultClickListenerCallback {
	void onResultClick(int position);
}
