/*
 * Receives a text result on success, or a failure with no detail.
 */
package com.galsaza.service;

public interface StringCallback {
	void onSuccess(String result);

	void onFailure();
}
