package com.galsaza.action.iheart2;

import com.galsaza.model.m.ContentHolder;

/**
 * Answer of an iHeartRadio sign-in: the credential holder on success, the cause on failure.
 */
public interface IHeartLoginListener {
	void onSuccess(ContentHolder result);

	void onFailure(Throwable throwable);
}
