/*
 * Callback for a tapped tab; RhapsodyTabAdapter passes positions 0 through 3.
 */
package com.galsaza.rhapsody;

public interface OnTabSelectedListener {
	public void onTabSelected (int position);
}
