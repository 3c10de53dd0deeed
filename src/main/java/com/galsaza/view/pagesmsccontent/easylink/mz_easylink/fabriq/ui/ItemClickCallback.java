/*
 * Receives the list position of a tapped settings row; SettingsAdapter forwards row clicks to it.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.ui;

public abstract interface ItemClickCallback {
	public abstract void onItemClick(int position);
}
