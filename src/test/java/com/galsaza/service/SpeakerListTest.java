package com.galsaza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.ContentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J02: the app's search finds the speakers on the Wi-Fi; the speaker page lists each with what it plays; its refresh button searches again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpeakerListTest {

    @Test
    public void speakersOnTheWifiAreListedWithTheirTrack() throws Exception {
        Activity main = UserSteps.startWithSpeakers();
        for (Speaker s : Speakers.all) {
            if (s.master != null) continue;
            View row = UserSteps.row(main, s.name);
            assertEquals(s.name, ((TextView) row.findViewById(R.id.drag_handle_title)).getText().toString());
            // a speaker that plays nothing: the first commit's row reads "No song information" (SortViewAdapter.updateHoverViewInfo)
            String track = s.title().isEmpty() ? main.getString(R.string.dev_no_song_infos) : s.title();
            UserSteps.idleUntil(() -> track.contentEquals(((TextView) UserSteps.row(main, s.name).findViewById(R.id.vsong_title)).getText()));
        }
    }

    @Test
    public void refreshButtonSearchesAgainAndKeepsTheSpeakersListed() throws Exception {
        FragmentActivity main = UserSteps.startWithSpeakers();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ContentHost) UserSteps.tap(f.getView().findViewById(R.id.vmore));
        UserSteps.idle(120, () -> false); // the list is redrawn 5 s after the tap
        assertNotNull(WAApplication.instance.serviceDispatcher.getUpnpService());
        for (Speaker s : Speakers.all)
            if (s.master == null) UserSteps.row(main, s.name);
    }
}
