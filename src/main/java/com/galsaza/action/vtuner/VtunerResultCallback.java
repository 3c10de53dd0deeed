/*
 * Callback for requests whose only outcome is success or failure, with no data.
 */
package com.galsaza.action.vtuner;

public abstract interface VtunerResultCallback {
	public abstract void onSuccess();

	public abstract void onFailure();
}
