package com.galsaza.view.pagesmsccontent.mymusic;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.galsaza.model.DeviceStatus2;
import com.galsaza.model.ItemType;
import com.galsaza.service.PlayQueueSpeaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J10 recently played: a phone song the speaker reports playing is listed under My Music's recently played. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayHistoryTest {

	@Test
	public void playedPhoneSongIsListedUnderRecentlyPlayed() throws Exception {
		try (PlayQueueSpeaker speaker = PlayQueueSpeaker.start()) {
			FragmentActivity main = speaker.launchApp();
			DeviceStatus2 status = speaker.device.playerStatus;
			status.updateSource(org.teleal.cling.support.c.a.f.a_2.b);
			status.updateAlbumInfo("<DIDL-Lite><item><dc:title>So What</dc:title><upnp:artist>Miles Davis</upnp:artist>"
					+ "<res>http://192.168.1.5:9095/audio-item-7</res></item></DIDL-Lite>");

			PlayHistoryFragment history = (PlayHistoryFragment) PlayQueueSpeaker.openMyMusicRow(main, ItemType.RECENTLY_PLAYED);
			assertEquals("So What", history.adapter.getSongs().get(0).title); // the latest first
		}
	}
}
