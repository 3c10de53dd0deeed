/*
 * Receives a reply as raw text, or the error that stopped it.
 */
package com.galsaza.action;

public interface ResultListener {

	public void onSuccess(String response);

	public void onFailure(Throwable throwable);
}
