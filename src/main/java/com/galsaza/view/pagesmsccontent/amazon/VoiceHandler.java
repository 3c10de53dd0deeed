/*
 * Applies UI updates that other code posts as messages on the main looper. what 2 sets the wave
 * volume from "volume", 3 puts "txt" in the status line and 4 passes "stop" to the wave animation.
 * Any other code, such as the empty what 1, is ignored here.
 */
package com.galsaza.view.pagesmsccontent.amazon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.skin.ViewUtils;

final class VoiceHandler extends Handler {
    private AlexaVoiceFragment fragment;

    VoiceHandler(AlexaVoiceFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 2:
                int volume = message.getData().getInt("volume");
                this.fragment.volumeWave.setVolume(volume);
                break;
            case 3:
                Bundle data;
                String text;
                // For vbtn2 sessions where every target was on LINE-IN, status texts are not
                // shown.
                if (this.fragment.sendType == 1) {
                    if (!this.fragment.allLineIn) {
                        data = message.getData();
                        text = data.getString("txt");
                        ViewUtils.setText(this.fragment.statusText, text);
                    }
                } else {
                    data = message.getData();
                    text = data.getString("txt");
                    ViewUtils.setText(this.fragment.statusText, text);
                }
                break;
            case 4:
                boolean stop = message.getData().getBoolean("stop");
                this.fragment.volumeWave.updateAnim(stop);
        }

    }
}
