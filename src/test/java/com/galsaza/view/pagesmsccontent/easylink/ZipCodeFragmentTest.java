package com.galsaza.view.pagesmsccontent.easylink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import standin.speaker.AlexaPart;
import standin.speaker.Speaker;
import standin.speaker.SpeakerPart;
import standin.speaker.Speakers;

/** Weather zip: an entered zip code is set on the speaker, and the screen shows the speaker's zip code when opened again; its Back closes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ZipCodeFragmentTest {

	@Test
	public void enteredZipIsSetAndShownNextTime() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen");
		AlexaPart.State held = null;
		for (SpeakerPart part : Speaker.parts)
			if (part instanceof AlexaPart) held = ((AlexaPart) part).state(kitchen);
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.tapSetting(UserSteps.speakerSettings(main, "Kitchen"), "About speaker");
		Activity about = UserSteps.nextScreen(main);

		EditText zip = (EditText) zipScreen(about).findViewById(R.id.enterzip_edit);
		zip.setText("94103");
		UserSteps.tap(zip.getRootView().findViewById(R.id.enterzip_btn));
		AlexaPart.State state = held;
		UserSteps.idleUntil(() -> "94103".equals(state.zipcode) && zip.getText().length() == 0);
		assertEquals("94103", state.zipcode);
		assertEquals("", zip.getText().toString());

		EditText again = (EditText) zipScreen(about).findViewById(R.id.enterzip_edit);
		UserSteps.idleUntil(() -> again.getText().length() > 0);
		assertEquals("94103", again.getText().toString());
	}

	@Test
	public void zipScreenBackLeavesIt() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		UserSteps.tapSetting(UserSteps.speakerSettings(main, "Kitchen"), "About speaker");
		Activity zip = zipScreen(UserSteps.nextScreen(main));
		UserSteps.tap(zip.findViewById(R.id.veasy_link_prev));
		assertTrue(zip.isFinishing());
	}

	/**
	 * The first commit builds About's zip code row but never adds it to the list (its tap does nothing): the test
	 * opens the zip code screen as that row would, with the "zipcode" extra.
	 */
	static Activity zipScreen(Activity about) throws Exception {
		about.startActivity(new Intent(about, LinkDeviceAddActivity.class).putExtra("zipcode", "zipcode"));
		return UserSteps.nextScreen(about);
	}
}
