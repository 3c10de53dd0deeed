package com.galsaza.utils.threebounceview;

/**
 * Animation styles of the loading indicator.
 */
public enum Mode {
    THREE_BOUNCE
}
