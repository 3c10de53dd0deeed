/*
 * Handles the header play button: it toggles the device when it is already on one of this album's
 * loaded tracks, and otherwise starts the album from the first track.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;

final class PlayPauseClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    DeviceItem device = WAApplication.instance.activeDevice;
    if (device != null) {
      if (!fragment.alarmMode) {
        PlayerStatus state = device.playerStatus;
        // Only when the device is on a loaded track: STOPPED and PAUSED_PLAYBACK send play,
        // PLAYING sends pause, and the expected new state is stored locally and shown at once.
        if (fragment.isCurrentTrackPlaying()) {
          String s = state.getPlayStatus();
          if (s.equals("STOPPED")) {
            WAApplication.instance.getDeviceListener().play();
            s = "PLAYING";
          } else if (s.equals("PLAYING")) {
            WAApplication.instance.getDeviceListener().pause();
            s = "PAUSED_PLAYBACK";
          } else if (s.equals("PAUSED_PLAYBACK")) {
            WAApplication.instance.getDeviceListener().play();
            s = "PLAYING";
          }
          state.updatePlayStatusFromDevice(s);
          fragment.showPlayState(s);
          return;
        }
      }
      // Reached in alarm mode or when no loaded track matches; with no active device nothing
      // happens at all.
      fragment.playTrackAt(0);
    }
  }

  PlayPauseClickListener(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
