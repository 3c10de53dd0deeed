/*
 * Callback for a single text result, or an error carrying no detail.
 */
package com.galsaza.action.iheart3;

public interface StringCallback {
	public void onError();

	public void onResult(String result);
}
