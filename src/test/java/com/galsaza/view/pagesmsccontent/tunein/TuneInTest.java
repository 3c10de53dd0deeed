package com.galsaza.view.pagesmsccontent.tunein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J21 TuneIn: the menu entry lists the directory, a folder opens, a station goes to the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TuneInTest {

	@Test
	public void folderStationPlaysOnSpeaker() throws Exception {
		FragmentActivity main = ServiceSteps.openService("TuneIn");
		TuneInBrowseFragment browse = (TuneInBrowseFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> browse.adapter.getCount() > 0);
		assertEquals("Local Radio", browse.adapter.getItems().get(0).text);
		assertEquals("Music", browse.adapter.getItems().get(1).text);

		ListView folders = browse.listView.getRefreshableView();
		UserSteps.tapRow(folders, folders.getHeaderViewsCount());
		NetRadioMenuFragment local = (NetRadioMenuFragment) ServiceSteps.shown(main);
		UserSteps.idleUntil(() -> local.adapter.getCount() > 0);
		assertEquals("Harbour City FM", local.adapter.getItems().get(0).text);
		assertEquals("Riverside Talk 1040", local.adapter.getItems().get(1).text);

		ListView stations = local.listView.getRefreshableView();
		UserSteps.tapRow(stations, stations.getHeaderViewsCount() + 1);
		String track = ServiceSteps.playing("Kitchen", "riverside-talk.mp3");
		assertTrue(track, track.contains("<URL>http://streams.radio.standin/riverside-talk.mp3</URL>"));
		assertTrue(track, track.contains("Riverside Talk 1040"));
	}
}
