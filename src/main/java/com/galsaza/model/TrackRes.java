/*
 * Serializable record of one playable variant of a track: id, name, bitrate, format, file size,
 * url and channel count, starting at zero or empty strings.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * Track信息实例
 *
 *
 */

public final class TrackRes implements Serializable {

    public long trackId = 0;

    public String name = "";

    public int bitrate = 0;

    public String format = "";

    public long fileSize = 0;

    public String url = "";

    public int channels = 0;
}
