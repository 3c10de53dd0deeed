/*
 * Callback that receives one untyped result object from a finished request.
 */
package com.galsaza.action.iheart3;

public interface ObjectCallback {

	public void onResult(Object result);
}
