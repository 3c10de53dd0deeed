package com.galsaza.action.deezer;

/**
 * Callback of DeezerClient.requestItem. The result arrives through onResult; implementers that
 * take it as onSuccess get it passed on from there.
 */
public interface ResultCallback extends EntryCallback<Object> {
    @Override
    default void onResult(Object data) {
        onSuccess(data);
    }

    default void onSuccess(Object data) {
    }
}
