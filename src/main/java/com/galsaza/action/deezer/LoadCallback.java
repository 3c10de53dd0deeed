/*
 * Result sink for a list load; refresh echoes back the request's refresh flag.
 */
package com.galsaza.action.deezer;

public interface LoadCallback<T> {
    void onResult(T data, boolean refresh);
    void onError(boolean refresh);
}
