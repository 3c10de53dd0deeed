/*
 * Callback interface with one method, onDone, that takes no arguments.
 */
package com.galsaza.adapter;

public interface SimpleCallback {
	void onDone();
}
