/*
 * Callback interface that passes a keyword string to onInputChanged.
 */
package com.galsaza.view;

public interface InputChangeListener {
	public abstract void onInputChanged(String keyword);
}
