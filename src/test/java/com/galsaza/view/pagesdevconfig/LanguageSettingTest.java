/*
 * Picks German for the Kitchen speaker from the language row of About speaker, then checks the
 * speaker's language field and the row's value. The row is found by its ConnectParams type 9
 * rather than a fixed index, and it is looked up again on each poll. The speaker keeps Ger_de
 * while the row shows GER_DE.
 */
package com.galsaza.view.pagesdevconfig;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.ConnectParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Prompt language: About speaker's language row offers the speaker's languages; the pick is set on it and shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageSettingTest {

	@Test
	public void chosenLanguageIsSetOnTheSpeakerAndShown() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker speaker = Speakers.get("Kitchen");
		AboutDeviceActivity about = (AboutDeviceActivity) UserSteps.openSetting(main, "Kitchen", "About speaker");
		// languageRow returns -1 until the page's items hold the language row.
		UserSteps.idleUntil(() -> languageRow(about) >= 0);
		UserSteps.tapRow(about.listView, languageRow(about));
		ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.vlinearlayout1);
		assertEquals(6, sheet.getChildCount()); // the languages 0x1ec of the speaker's status
		TextView german = (TextView) sheet.getChildAt(1);
		assertEquals(about.getString(R.string.German), german.getText().toString());
		UserSteps.tap(german);
		// The -1 check comes first, so a poll taken before the row is back never indexes with -1.
		UserSteps.idleUntil(() -> languageRow(about) >= 0 && "GER_DE".equals(((ConnectParams) about.infoAdapter.getItems().get(languageRow(about))).value));
		assertEquals("Ger_de", speaker.language);
		assertEquals("GER_DE", ((ConnectParams) about.infoAdapter.getItems().get(languageRow(about))).value);
	}

	private static int languageRow(AboutDeviceActivity about) {
		// A null items list ends the loop at once, which gives -1.
		for (int r = 0; about.infoAdapter.getItems() != null && r < about.infoAdapter.getItems().size(); r++)
			if (((ConnectParams) about.infoAdapter.getItems().get(r)).type == 9) return r;
		return -1;
	}
}
