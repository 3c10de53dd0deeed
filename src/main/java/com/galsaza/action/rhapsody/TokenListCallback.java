/*
 * A listener for a loaded page of items with previous and next tokens, or for an error message.
 */
package com.galsaza.action.rhapsody;

import java.util.List;

public interface TokenListCallback<T> {
	
	void onLoaded(List<T> list, String prev, String next);
	void onError(String errorMessage);

}
