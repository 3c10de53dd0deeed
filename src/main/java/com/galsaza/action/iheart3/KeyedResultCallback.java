/*
 * Callback that receives a result of type T together with the key it was requested for.
 */
package com.galsaza.action.iheart3;

public interface KeyedResultCallback<T> {
	public void onResult(String key, T type);
}
