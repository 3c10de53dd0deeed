package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.BooleanSupplier;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Now-playing panel: it shows the speaker's track, and its play button (and the mini bar's) pauses and resumes the speaker; the speaker's row follows what the panel changes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NowPlayingTest {

	@Test
	public void panelShowsTheTrackAndPlayButtonTogglesTheSpeaker() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		DefaultPlayControlFragment panel = (DefaultPlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
		Speaker kitchen = Speakers.get("Kitchen");
		UserSteps.idleUntil(() -> kitchen.title().contentEquals(panel.songNameText.getText()));
		assertEquals(kitchen.title(), panel.songNameText.getText().toString());

		BottomPlayFragment bar = null; // the mini player bar under the music pages, once the panel's Close lowers the panel
		for (Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof BottomPlayFragment) bar = (BottomPlayFragment) f;
		UserSteps.closePanel(main);
		assertTrue(BottomPlayFragment.isPanelCollapsed);
		String before = kitchen.state;
		UserSteps.tap(bar.getView().findViewById(R.id.vsong_play));
		UserSteps.idleUntil(() -> !kitchen.state.equals(before));
		assertNotEquals(before, kitchen.state);

		UserSteps.tap(bar.getView().findViewById(R.id.vfooter)); // opens the panel
		for (int tap = 0; tap < 2; tap++) {
			String was = kitchen.state;
			UserSteps.tap(panel.playButton);
			UserSteps.idleUntil(() -> !kitchen.state.equals(was));
			assertNotEquals(was, kitchen.state);
		}
	}

	@Test
	public void speakerRowFollowsThePanelAndPreviousAfterNextGoesBack() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		Speaker kitchen = Speakers.get("Kitchen");
		// the app raises the now-playing panel for the speaker picked
		DefaultPlayControlFragment panel = (DefaultPlayControlFragment) main.getSupportFragmentManager().findFragmentByTag("sliding up");
		int to = kitchen.volume == 40 ? 45 : 40;
		UserSteps.tap(panel.moreButton); // shows the volume bar
		SeekBar.OnSeekBarChangeListener drag = shadowOf((SeekBar) UserSteps.reachable(panel.volumeSeek)).getOnSeekBarChangeListener();
		drag.onStartTrackingTouch(panel.volumeSeek);
		panel.volumeSeek.setProgress(to);
		drag.onProgressChanged(panel.volumeSeek, to, true);
		drag.onStopTrackingTouch(panel.volumeSeek);
		UserSteps.idleUntil(() -> kitchen.volume == to);
		assertTrue(panel.volumeBox.isShown());
		UserSteps.tap(panel.collapseButton); // folds the volume bar away
		assertFalse(panel.volumeBox.isShown());
		// Kitchen plays a TuneIn queue, where the first commit offers no Next or Previous: the user plays its USB disk
		assertFalse(panel.nextButton.isEnabled() || panel.prevButton.isEnabled());
		UserSteps.closePanel(main);
		UserSteps.tapMenu(main, "plm_udisk");
		UserSteps.idleUntil(() -> panel.nextButton.isEnabled());
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1); // the user swipes back to the music, under its mini bar
		UserSteps.settle(main);
		UserSteps.openPanel(main);
		String first = kitchen.title();
		UserSteps.tap(panel.nextButton);
		UserSteps.idleUntil(() -> !kitchen.title().equals(first));

		ListView list = (ListView) main.findViewById(R.id.vdslv); // page 2: the row follows without a refresh
		int pos = UserSteps.listed(main).indexOf("Kitchen");
		BooleanSupplier follows = () -> kitchen.title().contentEquals(((TextView) UserSteps.shownRow(list, pos).findViewById(R.id.vsong_title)).getText())
				&& ((SeekBar) UserSteps.shownRow(list, pos).findViewById(R.id.vdevice_select_volseeker)).getProgress() == to;
		UserSteps.idleUntil(follows);
		assertTrue(follows.getAsBoolean());

		String second = kitchen.title(); // heard a few seconds, then Next, and Previous at once goes back to it
		UserSteps.idleUntil(() -> kitchen.position() > 4000);
		UserSteps.tap(panel.nextButton);
		UserSteps.idleUntil(() -> !kitchen.title().equals(second));
		UserSteps.tap(panel.prevButton);
		UserSteps.idleUntil(() -> kitchen.title().equals(second));
		assertEquals(second, kitchen.title());
	}
}
