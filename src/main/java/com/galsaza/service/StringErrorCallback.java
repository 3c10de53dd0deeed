/*
 * Receives a text result on success, or the Throwable that caused the failure.
 */
package com.galsaza.service;

public interface StringErrorCallback {
	void onSuccess(String result);

	void onError(Throwable error);
}
