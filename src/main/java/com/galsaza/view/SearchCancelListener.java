/*
 * Callback interface with one no-argument method, onCancel, for cancel notifications.
 */
package com.galsaza.view;

public interface SearchCancelListener {
	public abstract void onCancel();
}
