package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J05 now-playing panel: it shows the speaker's track, and its play button (and the mini bar's) pauses and resumes the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NowPlayingTest {

	@Test
	public void panelShowsTheTrackAndPlayButtonTogglesTheSpeaker() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		PlayControlFragment2 panel = (PlayControlFragment2) main.getSupportFragmentManager().findFragmentByTag("sliding up");
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.idleUntil(() -> kitchen.title().contentEquals(panel.songNameText.getText()));
		assertEquals(kitchen.title(), panel.songNameText.getText().toString());

		for (int tap = 0; tap < 2; tap++) {
			String before = kitchen.state;
			panel.playButton.performClick();
			UserSteps.idleUntil(() -> !kitchen.state.equals(before));
			assertNotEquals(before, kitchen.state);
		}

		BottomPlayFragment bar = null; // the mini player bar under the music pages
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof BottomPlayFragment) bar = (BottomPlayFragment) f;
		String before = kitchen.state;
		bar.getView().findViewById(R.id.vsong_play).performClick();
		UserSteps.idleUntil(() -> !kitchen.state.equals(before));
		assertNotEquals(before, kitchen.state);
	}
}
