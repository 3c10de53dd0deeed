/*
 * Message handler that reads the "play mode" string from each message's data Bundle. It switches
 * playModeButton's background between the highlighted and default drawables.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galsaza.MusicMecca.R;

final class PlayModeHandler extends Handler {
    final QobuzPlaylistDetailFragment fragment;

    PlayModeHandler(QobuzPlaylistDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        Bundle data = message.getData();
        // Precondition: the Bundle carries a "play mode" string. A missing key gives null, and
        // value.equals then throws NullPointerException.
        String value = data.getString("play mode");
        // Highlight the play mode button while shuffle is active
        if (value.equals("mode shuffle")) {
            fragment.playModeButton.setBackgroundResource(R.drawable.sourcemanage_qobuz_012_highlighted);
        } else {
            // Any other value, including an unknown mode, restores the default background.
            fragment.playModeButton.setBackgroundResource(R.drawable.sourcemanage_qobuz_012_default);
        }
    }
}
