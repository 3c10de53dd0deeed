/*
 * Receives the parsed result of a login request, or notice that it failed.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.rhapsody.RhapsodyBaseItem;

public interface LoginListener {
	void onSuccess(RhapsodyBaseItem item);
	void onFailure();
}
