/*
 * Codec name and bitrate of an audio stream; bitrate defaults to 0.
 */
package com.galsaza.model.rhapsody;

public final class AudioFormat {
    public String codec = null;
    public int bitrate = 0;

}
