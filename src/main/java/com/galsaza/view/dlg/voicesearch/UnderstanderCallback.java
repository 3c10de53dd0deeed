/*
 * Listener passed to each understanding session; it updates the dialog, mostly by posting to
 * mainHandler. Volume drives the wave view, and the start and end of speech switch the layers.
 * Errors go to showError. A result is parsed into artist and song, then either reported as a
 * failure or shown and handed to DismissAndSaveTask after two seconds.
 */
package com.galsaza.view.dlg.voicesearch;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.iflytek.cloud.UnderstanderResult;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.Map;

final class UnderstanderCallback implements SpeechUnderstanderListener {

    final VoiceSearchDialog dialog;

    UnderstanderCallback(VoiceSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onVolumeChanged(int volume) {
        // Strength is scaled against a fixed maximum of 30.
        dialog.waveView.setVoiceStrength(volume, 30);
    }

    @Override
    public void onEndOfSpeech() {
        dialog.mainHandler.post(new ShowRecognizingStateTask(dialog));
    }

    @Override
    public void onBeginOfSpeech() {
        dialog.mainHandler.post(new ShowListeningStateTask(dialog));
    }

    @Override
    public void onError(SpeechError error) {
        dialog.showError(error);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    @Override
    public void onResult(UnderstanderResult result) {
        Map<String, String> roll = SemanticSlotParser.parseSemantic(result.getResultString());

        final String artist = roll.get("artist");
        final String songname = roll.get("songname");

        // A result counts when either artist or songname is non-empty.
        boolean hasResults = !(artist == null || artist.length() <= 0);
        if (!hasResults) {
            hasResults |= songname != null && songname.length() > 0;
        }
        if (!hasResults) {
            String msg = WAApplication.instance.getString(R.string.voice_search_failure_hint);
            dialog.mainHandler.post(new ShowErrorMessageTask(dialog, msg));
            return;
        }

        final String artistText = artist == null ? "" : artist;
        // The song text carries a leading tab, so song Hello with no artist displays as a tab then
        // Hello; saveSearchHistory trims the tab off later.
        final String songText = songname == null ? "" : "\t" + songname;
        final String resultText = artistText + songText;

        dialog.resultsView.setText(resultText);
        dialog.mainHandler.post(new ShowNoMatchStateTask(dialog));

        if (dialog.waveThread != null) {
            // Marking the thread finished stops it from starting new sessions; without a thread
            // the dialog is not dismissed.
            dialog.waveThread.finished = true;
            dialog.mainHandler.postDelayed(
                    new DismissAndSaveTask(dialog, roll, artistText, songText), 2_000);
        }
    }
}
