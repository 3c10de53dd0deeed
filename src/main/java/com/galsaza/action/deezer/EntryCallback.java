/*
 * Result sink for an entry request: either a failure or the parsed data.
 */
package com.galsaza.action.deezer;

public interface EntryCallback<T> {
    void onError();
    void onResult(T data);
}
