/*
 * Drives the main screen's speaker list through UserSteps under Robolectric. It checks the effects
 * on the Speaker objects from Speakers.get and on the ViewPager. The tests cover picking a
 * speaker, controls inside a row that must not switch pages, the row's volume slider, per-row
 * play/pause and the bar that plays or pauses all. Each test starts the app afresh and uses
 * idleUntil for speaker state that changes after a tap.
 */
package com.galsaza.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Picking the speaker to control, a row's own controls (which don't pick it), its volume, its play/pause, "pause all". */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeakerRowTest {

    @Test
    public void tappingASpeakerWithNothingQueuedControlsItAndOpensTheMusicSources() throws Exception {
        Activity main = UserSteps.startWithSpeakers();
        // Living Room has nothing queued, so picking it makes it the active device and pages the
        // pager to index 0.
        UserSteps.tapSpeaker(main, "Living Room");
        assertEquals("Living Room", WAApplication.instance.activeDevice.name);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void tappingARowsFavoriteOrChannelLeavesTheSpeakerListShowing() throws Exception {
        Activity main = UserSteps.startWithSpeakers();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // The favourite and channel controls are tapped in turn; after each, the pager must still
        // show page 2, the speaker list.
        for (int control : new int[] { R.id.vdev_fav_list, R.id.vdevice_select_channel_bar }) {
            UserSteps.tap(UserSteps.row(main, "Kitchen").findViewById(control));
            // settle lets any pending page change run before the check, so a stray switch would be
            // caught.
            UserSteps.settle(main);
            assertEquals(2, pager.getCurrentItem());
        }
    }

    @Test
    public void draggingARowsSliderLeftLowersTheSpeakersVolumeAndASwipeStillOpensItsSettings() throws Exception {
        Activity main = UserSteps.startWithSpeakers();
        Speaker kitchen = Speakers.get("Kitchen");
        // The target is half the current volume, e.g. 40 becomes 20; integer division rounds down,
        // so 41 also gives 20.
        int to = kitchen.volume / 2;
        SeekBar volume = (SeekBar) UserSteps.reachable(UserSteps.row(main, "Kitchen").findViewById(R.id.vdevice_select_volseeker));
        // a finger puts the thumb down where it shows the volume and drags it left to the lower one
        float track = volume.getWidth() - volume.getPaddingLeft() - volume.getPaddingRight();
        // A volume maps onto the slider as x = paddingLeft + track * volume / max. With a 300 px
        // track, volume 40 and max 100, the drag starts 120 px past the padding and ends 60 px
        // past it.
        UserSteps.drag(volume, volume.getPaddingLeft() + track * kitchen.volume / volume.getMax(),
                volume.getPaddingLeft() + track * to / volume.getMax());
        // The speaker's volume changes after the drag, so the test waits for it first.
        UserSteps.idleUntil(() -> kitchen.volume == to);
        assertEquals(to, kitchen.volume);
        // The row's slider is read again and must show the new volume, not only the speaker.
        assertEquals(to, ((SeekBar) UserSteps.row(main, "Kitchen").findViewById(R.id.vdevice_select_volseeker)).getProgress());
        // the row's swipe to its settings still works
        assertTrue(UserSteps.settingsRows(UserSteps.speakerSettings(main, "Kitchen")).size() > 0);
    }

    @Test
    public void aRowsPlayPausePlaysAndPausesThatSpeakerAndShowsItsState() throws Exception {
        Activity main = UserSteps.startWithSpeakers();
        Speaker kitchen = Speakers.get("Kitchen");
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        String[] states = { "PLAYING", "PAUSED_PLAYBACK" };
        // while the speaker plays the button offers Pause (select_icon_mymusic_play), while paused Play
        int[] shown = { R.drawable.select_icon_mymusic_play, R.drawable.select_icon_mymusic_pause };
        // The first tap must give PLAYING and the second PAUSED_PLAYBACK, which holds only if
        // Kitchen starts out not playing.
        for (int i = 0; i < 2; i++) {
            String state = states[i];
            UserSteps.tap(UserSteps.row(main, "Kitchen").findViewById(R.id.vplay));
            UserSteps.idleUntil(() -> kitchen.state.equals(state));
            assertEquals(state, kitchen.state);
            UserSteps.settle(main);
            // The button is fetched again after settle, so the check sees what the row shows now.
            View button = UserSteps.row(main, "Kitchen").findViewById(R.id.vplay);
            // getCreatedFromResId returns the drawable resource the background was built from,
            // which tells which icon is shown.
            assertEquals(shown[i], shadowOf(button.getBackground()).getCreatedFromResId());
            assertEquals(2, pager.getCurrentItem()); // the list stays shown
        }
    }

    @Test
    public void playAllLeavesASpeakerWithNothingQueuedStoppedAndPauseAllPausesTheOthers() throws Exception {
        Activity main = UserSteps.startWithSpeakers();
        Speaker kitchen = Speakers.get("Kitchen"), living = Speakers.get("Living Room");
        TextView bar = (TextView) main.findViewById(R.id.vpauseall);
        UserSteps.tap(bar); // nothing plays at the start: the bar plays all
        UserSteps.idleUntil(() -> kitchen.state.equals("PLAYING"));
        assertEquals("PLAYING", kitchen.state);
        assertEquals("STOPPED", living.state); // nothing queued: it has nothing to play
        UserSteps.tap(bar);
        // Waits until no speaker in Speakers.all is playing, not only Kitchen.
        UserSteps.idleUntil(() -> Speakers.all.stream().noneMatch(s -> s.state.equals("PLAYING")));
        assertEquals("PAUSED_PLAYBACK", kitchen.state);
        // Once all are paused, the bar's label goes back to the play-all text.
        assertEquals(main.getString(R.string.txt_play_all), bar.getText().toString());
    }
}
