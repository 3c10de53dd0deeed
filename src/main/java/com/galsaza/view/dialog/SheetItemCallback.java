/*
 * Callback with a single action method that takes no arguments.
 */
package com.galsaza.view.dialog;

public interface SheetItemCallback
{
	void onAction();
}
