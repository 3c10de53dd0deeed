package com.galsaza.view.countdownview;

/**
 * Called by CountdownView when its countdown reaches zero.
 */
public interface OnCountdownEndListener {
    void onEnd();
}
