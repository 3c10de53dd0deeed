/*
 * Sets the play button's background for a device play state; the fragment posts it through its
 * handler.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.MusicMecca.R;

final class PlayButtonStateRunnable implements Runnable {
  @Override
  public void run() {
    // state must not be null. Stopped and paused share one drawable and playing uses the other;
    // any other state string leaves the button as it was.
    if (state.equals("STOPPED")) {
      fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    } else if (state.equals("PLAYING")) {
      fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
    } else if (state.equals("PAUSED_PLAYBACK")) {
      fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    }
  }

  PlayButtonStateRunnable(AnchorDetailFragment fragment, String state) {
    this.fragment = fragment;
    this.state = state;
  }

  final AnchorDetailFragment fragment;

  final String state;
}
