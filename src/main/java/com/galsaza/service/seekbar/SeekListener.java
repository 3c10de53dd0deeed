/*
 * Receives drag start, movement, release and reported progress values from SeekBarController.
 */
package com.galsaza.service.seekbar;

public interface SeekListener {
    void onProgress(int progress);
    void onProgressChanged();
    void onStartTracking();
    void onStopTracking();
}
