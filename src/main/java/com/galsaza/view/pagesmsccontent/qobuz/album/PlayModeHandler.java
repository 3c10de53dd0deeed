/*
 * Handler that reads a play mode string from each message's data bundle. It sets the play-mode
 * button to the highlighted image for shuffle and to the default image otherwise.
 */
package com.galsaza.view.pagesmsccontent.qobuz.album;

import android.os.Handler;
import android.os.Message;

import com.galsaza.MusicMecca.R;

final class PlayModeHandler extends Handler {
    final AlbumDetailFragment fragment;

    PlayModeHandler(AlbumDetailFragment owner) {
        this.fragment = owner;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The bundle must hold a "play mode" string, because equals is called on the value
        // directly.
        String playMode = msg.getData().getString("play mode");
        if (playMode.equals("mode shuffle")) {
            this.fragment.playModeButton.setBackgroundResource(R.drawable.sourcemanage_qobuz_012_highlighted);
        } else {
            this.fragment.playModeButton.setBackgroundResource(R.drawable.sourcemanage_qobuz_012_default);
        }
    }
}
