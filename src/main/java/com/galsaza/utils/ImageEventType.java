package com.galsaza.utils;

/**
 * Values of ImageItem.index.
 */
public final class ImageEventType {
    /** The cover art of the track playing. */
    public static final int COVER_IMAGE = 0;

    private ImageEventType() {
    }
}
