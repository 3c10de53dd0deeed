/*
 * Runs two seconds after a usable understanding result. It always closes the dialog first. Only
 * while recognizeState is PRESSED does it pass the parsed slot map to PlayerNotifier and record
 * the artist and song as search history.
 */
package com.galsaza.view.dlg.voicesearch;

import com.galsaza.model.player.PlayerNotifier;

import java.util.Map;

final class DismissAndSaveTask implements Runnable {

    final VoiceSearchDialog dialog;
    final Map results;
    final String artist;
    final String songName;

    DismissAndSaveTask(VoiceSearchDialog dialog,
                       Map results, String artist, String songName) {
        this.dialog = dialog;
        this.results = results;
        this.artist = artist;
        this.songName = songName;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (dialog.recognizeState == PressState.CANCELLED) return;

        if (dialog.recognizeState != PressState.PRESSED) return;

        PlayerNotifier.getInstance().searchDossTingBaMusics(results);
        VoiceSearchDialog.saveSearchHistory(artist, songName);
    }
}
