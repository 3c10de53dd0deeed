/*
 * Receives the image url built from a reply, or a failure signal.
 */
package com.galsaza.action.tidal;

public interface FavoriteCallback
{
    void onSuccess(String url);

    void onFailure();
}
