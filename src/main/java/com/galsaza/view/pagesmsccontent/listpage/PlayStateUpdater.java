/*
 * Enables or disables the play and preset buttons according to the playing flag, then posts the
 * playback icon for the singer's song list.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class PlayStateUpdater implements Runnable {

    final boolean playing;

    final SingerSongsFragment songsFragment;

    PlayStateUpdater(SingerSongsFragment songsFragment, boolean playing) {
        this.songsFragment = songsFragment;
        this.playing = playing;
    }

    @Override
    public void run() {
        if (playing) {
            songsFragment.playButton.setEnabled(true);
            songsFragment.presetButton.setEnabled(true);
            // The preset button's background drawable changes together with its enabled state.
            songsFragment.presetButton.setBackgroundResource(R.drawable.icon_msc_preset_f);
        } else {
            songsFragment.playButton.setEnabled(false);
            songsFragment.presetButton.setEnabled(false);
            songsFragment.presetButton.setBackgroundResource(R.drawable.icon_msc_preset_p);
        }

        // isPlayingItem returns false when there is no active device, so activeDevice is read here
        // only when it exists; in every other case the icon is forced to STOPPED.
        if (songsFragment.isPlayingItem()) {
            String state = WAApplication.instance.activeDevice.playerStatus.getPlayStatus();
            songsFragment.handler.post(new PlaybackIconRunnable(songsFragment, state));
        } else {
            songsFragment.handler.post(new PlaybackIconRunnable(songsFragment, "STOPPED"));
        }
    }
}
