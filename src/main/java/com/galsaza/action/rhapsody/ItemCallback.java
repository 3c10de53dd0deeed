/*
 * A listener for one loaded item; its error callback carries no detail.
 */
package com.galsaza.action.rhapsody;

public interface ItemCallback<T> {

	void onLoaded(T t);
	void onError();
	
}
