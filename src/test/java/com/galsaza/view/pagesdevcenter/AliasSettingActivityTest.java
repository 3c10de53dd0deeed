package com.galsaza.view.pagesdevcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.ContentHost;
import com.galsaza.view.pagesmsccontent.GroupDragTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Rename: a name picked from the list, or one typed in the custom name dialog, is sent to the speaker, which takes it, and the speaker list shows it; the screen's Back and Cancel close it unchanged; a grouped speaker is renamed, and its volume set from the now-playing panel, through its master. */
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

	@Test
	public void groupedSpeakerIsRenamedAndItsVolumeSetThroughItsMaster() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		Speaker kitchen = Speakers.get("Kitchen"), living = Speakers.get("Living Room");
		GroupDragTest.drag(main, "Kitchen", "Living Room"); // dropped onto Living Room, Kitchen plays in its group
		UserSteps.idleUntil(() -> kitchen.master == living && "slave".equals(GroupDragTest.role(main, "Kitchen")) && !ContentHost.groupOperating);
		AliasSettingActivity screen = (AliasSettingActivity) UserSteps.openSetting(main, "Kitchen", "Rename speaker");
		UserSteps.tapRow(screen.listView, 0);
		Dialog editor = ShadowDialog.getLatestDialog();
		((EditText) editor.findViewById(R.id.valias)).setText("Porch");
		UserSteps.tap(editor.findViewById(R.id.vconfirm));
		UserSteps.tap(screen.findViewById(R.id.vmore));
		// a grouped speaker answers through its master, which the app asks to rename it
		UserSteps.idleUntil(() -> "Porch".equals(kitchen.name) && UserSteps.listed(main).contains("Porch"));
		assertEquals("Porch", kitchen.name);

		// the now-playing panel's volume bar sets the group's volume: the grouped speaker's through its master
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1); // the user swipes to the music, under its mini bar
		UserSteps.settle(main);
		if (BottomPlayFragment.isPanelCollapsed) UserSteps.openPanel(main);
		View panel = main.getSupportFragmentManager().findFragmentByTag("sliding up").getView();
		UserSteps.tap(panel.findViewById(R.id.vsong_more)); // shows the volume bar
		SeekBar volume = (SeekBar) UserSteps.reachable(panel.findViewById(R.id.vseek_vol));
		int from = volume.getProgress(), to = from < 50 ? from + 30 : from - 30;
		float track = volume.getWidth() - volume.getPaddingLeft() - volume.getPaddingRight();
		UserSteps.drag(volume, volume.getPaddingLeft() + track * from / volume.getMax(), volume.getPaddingLeft() + track * to / volume.getMax());
		// the bar follows the volume the speakers tell while the app sends it the steps of the drag: wait for its end
		UserSteps.idleUntil(() -> Math.abs(volume.getProgress() - to) <= 2 && living.volume == volume.getProgress() && kitchen.volume == living.volume);
		assertEquals(volume.getProgress(), kitchen.volume);
		assertTrue(Math.abs(kitchen.volume - to) <= 2);

		UserSteps.closePanel(main); // Porch leaves the group again
		GroupDragTest.drag(main, "Porch", "split_region");
		UserSteps.idleUntil(() -> kitchen.master == null && !ContentHost.groupOperating); // the list is searched again until then
	}

	/** The name the named speaker's row shows. */
	private static CharSequence nameShown(Activity main, String name) {
		return ((TextView) UserSteps.row(main, name).findViewById(R.id.drag_handle_title)).getText();
	}
}
