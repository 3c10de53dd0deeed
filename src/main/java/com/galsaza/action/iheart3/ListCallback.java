/*
 * Callback for list results with a flag passed alongside, or an error with no detail.
 */
package com.galsaza.action.iheart3;

import java.util.List;

public interface ListCallback<T> {

	public void onError();

	public void onResult(List<T> list, boolean prev);
}
