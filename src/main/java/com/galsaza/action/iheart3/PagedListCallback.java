/*
 * Keyed list callback: results and errors both carry the request's key.
 */
package com.galsaza.action.iheart3;

import java.util.List;

public interface PagedListCallback<T1,T2> {

	public void onError(T2 key);

	public void onResult(T2 key, List<T1> list, boolean prev);
}
