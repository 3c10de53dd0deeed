package com.galsaza.view.dialog;

/**
 * Callback with no arguments and no result.
 */
public interface ActionCallback2
{
	void onAction();
}
