/*
 * Callback interface with one method, onReload, that takes no arguments.
 */
package com.galsaza.adapter;

public interface ReloadCallback {
	void onReload();
}
