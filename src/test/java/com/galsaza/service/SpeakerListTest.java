package com.galsaza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The app's search finds the speakers on the Wi-Fi; the speaker page lists each with what it plays; its refresh button searches again: a speaker that no longer answers is dropped, the others stay. */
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
    public void refreshButtonSearchesAgainAndDropsASpeakerThatNoLongerAnswers() throws Exception {
        FragmentActivity main = UserSteps.startWithSpeakers();
        Speaker kitchen = Speakers.get("Kitchen");
        Speakers.power(kitchen, false); // its plug is pulled: it says no goodbye and answers nothing
        try {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof ContentHost) UserSteps.tap(f.getView().findViewById(R.id.vmore));
            UserSteps.idle(120, () -> false); // the list is redrawn 5 s after the tap
            assertNotNull(WAApplication.instance.serviceDispatcher.getUpnpService());
            assertFalse(UserSteps.listed(main).contains("Kitchen"));
            for (Speaker s : Speakers.all)
                if (s.master == null && s != kitchen) UserSteps.row(main, s.name);
            // the app controls a speaker that answers: the list's first one
            assertEquals(UserSteps.listed(main).get(0), WAApplication.instance.activeDevice.name);
        } finally {
            Speakers.power(kitchen, true);
        }
    }
}
