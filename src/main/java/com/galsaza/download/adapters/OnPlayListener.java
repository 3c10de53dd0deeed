/*
 * Callback receiving the file path and display name of a finished download.
 */
package com.galsaza.download.adapters;

public interface OnPlayListener {
    void onPlay(String path, String name);
}
