package com.galsaza.action.douban;

/**
 * Douban song actions ("like_song", "unlike_song"). How the speaker takes such an action is not
 * known to this app, so every request reports failure and nothing is marked.
 */
public final class DoubanRequests {
    public final void sendSongAction(String songId, String action, LoginListener listener) {
        new Exception("Douban " + action + " is not available");
        if (listener != null) {
            listener.onFailure();
        }
    }
}
