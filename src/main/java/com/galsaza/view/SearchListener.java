/*
 * Callback interface that receives the keyword to search for through onSearch.
 */
package com.galsaza.view;

public interface SearchListener {
	public abstract void onSearch(String keyword);
}
