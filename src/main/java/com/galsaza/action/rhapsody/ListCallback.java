/*
 * A listener for a loaded list, or for an error with its cause.
 */
package com.galsaza.action.rhapsody;

import java.util.List;

public interface ListCallback<T> {

	void onLoaded(List<T> list);
	void onError(Throwable exception);
	
}
