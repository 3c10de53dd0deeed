/*
 * Handler that fits the now-playing header to radio stations. It acts only on messages whose
 * bundle has "iheart" set, and only when the current track is a StationItem. The station's
 * language value sets the source title, whether seeking is possible, and whether the time box is
 * shown.
 */
package com.galsaza.view.pagesmsccenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.a.StationItem;

import java.util.Locale;

final class NowPlayingHandler extends Handler {

    final CreativePlayControlFragment view;

    NowPlayingHandler(CreativePlayControlFragment view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // A missing "iheart" key reads as false, so such messages change nothing.
        boolean isIHeart = message.getData().getBoolean("iheart");
        PlayerStatus deviceInfo = CreativePlayControlFragment.getCurrentStatus();
        if (deviceInfo != null && isIHeart && (deviceInfo.currentTrack instanceof StationItem)) {
            StationItem stationItem = (StationItem) deviceInfo.currentTrack;
            String str = deviceInfo.currentTrack.album;
            // The language is compared case-insensitively. Old firmware leaves it null.
            boolean equals = stationItem.language != null && stationItem.language.toUpperCase().equals("CUSTOM");
            // "LIVE" only affects the time box below, never the title or the seek bar.
            boolean equals2 = stationItem.language != null && stationItem.language.toUpperCase(Locale.ROOT).equals("LIVE");
            TextView textView = this.view.sourceTitle;
            if (equals) {
                // String.valueOf turns a null album into the text "null"; an album "Rock" becomes
                // "RockRadio".
                str = new StringBuilder(String.valueOf(str)).append("Radio").toString();
            }
            textView.setText(str);
            this.view.sourceTitle.setVisibility(View.VISIBLE);
            // Custom stations cannot be seeked, so the seek bar is turned off and its thumb is
            // made fully transparent (alpha 0 instead of 255).
            this.view.seekTime.setEnabled(!equals);
            this.view.seekTime.getThumb().setAlpha(equals ? 0 : 255);
            // INVISIBLE hides the time box but keeps its space in the layout, so the views around
            // it do not move.
            this.view.songTimeBox.setVisibility(equals2 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
