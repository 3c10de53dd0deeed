package com.galsaza.view.pagesmsccontent.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.QueueAdapter;
import com.galsaza.app.UserSteps;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.ServiceSteps;
import com.galsaza.view.pagesmsccontent.MusicSelectFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** Presets: a list saved to a free preset key of the speaker is kept there, the other keys where they were; the speaker's Presets page plays it and the Evening list kept on key 3; a key's swipe menu deletes it; an occupied key is replaced once the user confirms; a TuneIn station saved to a key plays its stream when the key is pressed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PresetEditFragmentTest {

	@Test
	public void listSavedToFreeKeyKeepsTheOtherKeys() throws Exception {
		FragmentActivity main = UserSteps.startWithSpeakers();
		UserSteps.tapSpeaker(main, "Kitchen");
		Speaker kitchen = Speakers.get("Kitchen");
		String first = kitchen.presets.get(0)[0], third = kitchen.presets.get(2)[0];

		// what a list page hands to the preset button
		ActivityContext list = new ActivityContext();
		list.activity = main;
		list.view = main.findViewById(R.id.vfrag);
		list.name = "Kind of Blue";
		list.extraA = "Kind of Blue_#~qingting";
		list.extraB = "Qingtingfm";
		AlbumInfo song = new AlbumInfo();
		song.title = "So What";
		song.playUri = "http://h/so_what.mp3";
		list.songs = Arrays.asList(song);
		PresetEditFragment presets = new PresetEditFragment();
		presets.onAddPreset(list);
		ListView keys = (ListView) presets.presetDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> keys.getCount() > 0);
		assertEquals(kitchen.presets.size(), keys.getCount());
		UserSteps.tapRow(keys, 1);

		UserSteps.idleUntil(() -> kitchen.presets.get(1)[0].equals("Kind of Blue_#~qingting"));
		assertEquals("Kind of Blue_#~qingting", kitchen.presets.get(1)[0]);
		assertEquals(first, kitchen.presets.get(0)[0]);
		assertEquals(third, kitchen.presets.get(2)[0]);

		// the speaker's settings > Presets lists the keys; a tapped one plays
		Activity content = UserSteps.openSetting(main, "Kitchen", "Presets");
		ListView rows = (ListView) content.findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> rows.getCount() == kitchen.presets.size());
		List<?> before = ((QueueAdapter) rows.getAdapter()).getItems();
		UserSteps.tapRow(rows, 2); // key 3, the Evening list kept on the speaker, plays from its first song
		UserSteps.idleUntil(() -> kitchen.queue.equals(third) && kitchen.state.equals("PLAYING") && kitchen.index == 1);
		assertEquals("Blue in Green", kitchen.title());
		UserSteps.idleUntil(() -> ((QueueAdapter) rows.getAdapter()).getItems() != before); // a played key reloads the list
		UserSteps.tapRow(rows, 1);
		UserSteps.idleUntil(() -> kitchen.queue.equals(kitchen.presets.get(1)[0]) && kitchen.state.equals("PLAYING"));
		assertEquals(kitchen.presets.get(1)[0], kitchen.queue);
		assertEquals("So What", kitchen.title());
		UserSteps.tap(content.findViewById(R.id.vback)); // the Presets page's Back closes it
		assertTrue(content.isFinishing());

		// the preset list's swipe menu deletes a key
		PresetEditFragment again = new PresetEditFragment();
		again.onAddPreset(list);
		ListView keys2 = (ListView) again.presetDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> keys2.getCount() > 0);
		ViewGroup row = (ViewGroup) UserSteps.shownRow(keys2, 2);
		UserSteps.swipe(keys2, row.getWidth() * 0.9f, 0, row.getTop() + row.getHeight() / 2f); // swiped left, the row shows its Delete button
		UserSteps.tap(((ViewGroup) row.getChildAt(1)).getChildAt(0));
		UserSteps.idleUntil(() -> kitchen.presets.get(2)[0].isEmpty());
		assertEquals("", kitchen.presets.get(2)[0]);
		assertEquals("Kind of Blue_#~qingting", kitchen.presets.get(1)[0]);

		// an occupied key asks first: Cancel keeps it, Confirm replaces it; the key list's Back closes the list
		list.name = "Blue Train";
		list.extraA = "Blue Train_#~qingting";
		PresetEditFragment replace = new PresetEditFragment();
		replace.onAddPreset(list);
		ListView keys3 = (ListView) replace.presetDialog.getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> keys3.getCount() > 0);
		UserSteps.tapRow(keys3, 0);
		Dialog ask = ShadowDialog.getLatestDialog();
		UserSteps.tap(ask.findViewById(R.id.lan_cancel));
		assertFalse(ask.isShowing());
		assertEquals(first, kitchen.presets.get(0)[0]);
		UserSteps.tapRow(keys3, 0);
		UserSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.lan_confirm));
		UserSteps.idleUntil(() -> kitchen.presets.get(0)[0].equals("Blue Train_#~qingting"));
		assertEquals("Blue Train_#~qingting", kitchen.presets.get(0)[0]);
		UserSteps.tap(replace.presetDialog.getContentView().findViewById(R.id.vback));
		assertFalse(replace.presetDialog.isShowing());
	}

	@Test
	public void stationSavedToKeyPlaysItsStream() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TuneIn");
		Speaker kitchen = Speakers.get(ServiceSteps.speaker(main));
		Fragment browse = ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> ServiceSteps.rows(ServiceSteps.list(browse)).contains("Local Radio"));
		UserSteps.tapRow(ServiceSteps.list(browse), ServiceSteps.list(browse).getHeaderViewsCount());
		UserSteps.idleUntil(() -> ServiceSteps.shown(main) != browse && ServiceSteps.rows(ServiceSteps.list(ServiceSteps.shown(main))).contains("Riverside Talk 1040"));
		MusicSelectFragment local = (MusicSelectFragment) ServiceSteps.shown(main);
		ListView stations = ServiceSteps.list(local);

		// the station's preset icon, then the free key 4
		UserSteps.tap(UserSteps.shownRow(stations, stations.getHeaderViewsCount() + 1).findViewById(R.id.vmore));
		UserSteps.idleUntil(() -> local.dialog != null && local.dialog.isShowing());
		ListView keys = (ListView) local.dialog.getContentView().findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> keys.getChildCount() > 3);
		UserSteps.tapRow(keys, 3);
		UserSteps.idleUntil(() -> kitchen.presets.get(3)[0].startsWith("Riverside Talk 1040"));

		// pressing the key plays the station's stream
		Activity content = UserSteps.openSetting(main, kitchen.name, "Presets");
		ListView rows = (ListView) content.findViewById(R.id.vlist);
		UserSteps.idleUntil(() -> rows.getCount() == kitchen.presets.size());
		UserSteps.tapRow(rows, 3);
		String track = ServiceSteps.playing(kitchen.name, "riverside-talk.mp3");
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/riverside-talk.mp3</URL>"));
	}
}
