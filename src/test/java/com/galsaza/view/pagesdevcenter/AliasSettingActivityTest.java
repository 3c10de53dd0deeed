package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J36 rename: a name picked from the list, or one typed in the custom name dialog, is sent to the speaker, which takes it, and the speaker list shows it; the screen's Back and Cancel close it unchanged. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AliasSettingActivityTest {

	@Test
	public void pickedNameBecomesTheSpeakersName() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Speaker speaker = Speakers.get("Living Room");
		AliasSettingActivity screen = (AliasSettingActivity) UserSteps.openSetting(main, "Living Room", "Rename speaker");
		assertEquals("Living Room", screen.adapter.getAliases().get(1));
		String picked = screen.adapter.getAliases().get(4);
		assertEquals("Dining Room", picked);
		UserSteps.tapRow(screen.listView, 4);
		UserSteps.tap(screen.findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> picked.equals(speaker.name) && UserSteps.listed(main).contains(picked));
		assertEquals(picked, speaker.name);
		assertTrue(UserSteps.listed(main).contains(picked));
		// the app renames its speaker at once and redraws the row when the speaker reports the name: the user sees the
		// row show it before opening the settings again
		UserSteps.idleUntil(() -> picked.contentEquals(nameShown(main, picked)));
		assertEquals(picked, nameShown(main, picked).toString());

		// the list's first row opens the custom name dialog: the typed name becomes the speaker's
		AliasSettingActivity again = (AliasSettingActivity) UserSteps.openSetting(main, picked, "Rename speaker");
		UserSteps.tapRow(again.listView, 0);
		Dialog editor = ShadowDialog.getLatestDialog();
		((EditText) editor.findViewById(R.id.valias)).setText("Patio");
		UserSteps.tap(editor.findViewById(R.id.vconfirm));
		UserSteps.tap(again.findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> "Patio".equals(speaker.name) && UserSteps.listed(main).contains("Patio"));
		assertEquals("Patio", speaker.name);
	}

	@Test
	public void backAndCancelCloseTheRenameScreen() throws Exception {
		Activity main = UserSteps.startWithSpeakers();
		Activity screen = UserSteps.openSetting(main, "Living Room", "Rename speaker");
		UserSteps.tap(screen.findViewById(R.id.btn_back));
		assertTrue(screen.isFinishing());
		Activity again = UserSteps.openSetting(main, "Living Room", "Rename speaker");
		UserSteps.tap(again.findViewById(R.id.valias_editor_cancel));
		assertTrue(again.isFinishing());
		assertEquals("Living Room", Speakers.get("Living Room").name);
	}

	/** The name the named speaker's row shows. */
	private static CharSequence nameShown(Activity main, String name) {
		return ((TextView) UserSteps.row(main, name).findViewById(R.id.drag_handle_title)).getText();
	}
}
