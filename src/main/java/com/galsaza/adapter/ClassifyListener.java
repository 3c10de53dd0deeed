/*
 * Callback receiving the index of the tapped cell in a ClassifyAdapter.
 */
package com.galsaza.adapter;

public interface ClassifyListener {
	public void onItemClick(int position);
}
