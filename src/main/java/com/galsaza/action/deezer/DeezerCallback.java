package com.galsaza.action.deezer;

import com.galsaza.model.deezer.DeezerGetUserInfoItem;

/**
 * Outcome of a DeezerApi request to the device (user info, login, logout).
 */
public interface DeezerCallback {
    void onSuccess(DeezerGetUserInfoItem info);
    void onFailure();
}
