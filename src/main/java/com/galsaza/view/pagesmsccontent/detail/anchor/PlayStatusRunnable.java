/*
 * Refreshes the play button from the active device. It shows the device's play state when the
 * device is on one of the album's loaded tracks and STOPPED otherwise, and it does nothing when
 * there is no device.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;

final class PlayStatusRunnable implements Runnable {
  @Override
  public void run() {
    DeviceItem item = WAApplication.instance.activeDevice;
    if (item != null) {
      PlayerStatus state = item.playerStatus;
      if (fragment.isCurrentTrackPlaying()) {
        fragment.showPlayState(state.getPlayStatus());
      } else {
        fragment.showPlayState("STOPPED");
      }
    }
  }

  PlayStatusRunnable(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
