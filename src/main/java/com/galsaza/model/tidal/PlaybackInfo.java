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
     * Copies every field. obj must be non-null.
     */
    public static PlaybackInfo copyOf(PlaybackInfo obj) {
        PlaybackInfo copy = new PlaybackInfo();
        copy.streamUrl = obj.streamUrl;
        copy.durationMs = obj.durationMs;
        copy.quality = obj.quality;
        copy.codec = obj.codec;

        copy.playing = obj.playing;
        copy.repeat = obj.repeat;
        copy.shuffle = obj.shuffle;
        copy.muted = obj.muted;
        copy.liked = obj.liked;

        copy.title = obj.title;
        copy.artist = obj.artist;

        copy.explicit = obj.explicit;

        return copy;
    }
}
