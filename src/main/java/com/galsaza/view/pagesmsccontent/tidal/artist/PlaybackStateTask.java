/*
 * Sets the play button drawable from a playback status string; status must not be null, because
 * equals is called on it.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;

final class PlaybackStateTask implements Runnable {
  final TidalTracksFragment owner;
  final String status;

  PlaybackStateTask(TidalTracksFragment tidaltracksfragment, String newStatus) {
    this.owner = tidaltracksfragment;
    this.status = newStatus;
  }

  @Override
  public final void run() {
    // STOPPED and PAUSED_PLAYBACK show the pause drawable, PLAYING shows the play drawable, and
    // any other status leaves the button as it is.
    if (this.status.equals("STOPPED")) {
      owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    } else if (status.equals("PLAYING")) {
      owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
    } else if (status.equals("PAUSED_PLAYBACK")) {
      owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
    }
  }
}
