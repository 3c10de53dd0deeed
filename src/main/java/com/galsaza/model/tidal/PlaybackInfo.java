/*
 * Stream details and player state for one track: stream URL, duration in milliseconds, quality,
 * codec, playback flags and display text.
 */
package com.galsaza.model.tidal;

import java.io.Serializable;

public final class PlaybackInfo implements Serializable {
    public String streamUrl = "";
    public long durationMs = 0;
    public int quality = 0;
    public String codec = "";

    public boolean playing = false;
    public boolean repeat = false;
    public boolean shuffle = false;
    public boolean muted = false;
    public boolean liked = false;

    public String title = "";
    public String artist = "";

    public boolean explicit = false;

    /**
     * Copies every field. source must be non-null.
     */
    public static PlaybackInfo copyOf(PlaybackInfo source) {
        // Strings are shared rather than duplicated, which works because String is immutable, and
        // all other fields are primitives; so changing the copy never changes the source. A new
        // field must be added here too, or copies keep its default.
        PlaybackInfo copy = new PlaybackInfo();
        copy.streamUrl = source.streamUrl;
        copy.durationMs = source.durationMs;
        copy.quality = source.quality;
        copy.codec = source.codec;

        copy.playing = source.playing;
        copy.repeat = source.repeat;
        copy.shuffle = source.shuffle;
        copy.muted = source.muted;
        copy.liked = source.liked;

        copy.title = source.title;
        copy.artist = source.artist;

        copy.explicit = source.explicit;

        return copy;
    }
}
