package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.app.FakeSpeaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.teleal.cling.model.XmlUtil;

/** J06: the play queue screen lists the queue the speaker reports, and a tapped row is played. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CurrPlayListTest {

	static String track(int n, String title) {
		return "<Track" + n + "><URL>http://h/" + n + ".mp3</URL><Metadata>" + XmlUtil.escape(
				"<DIDL-Lite><item><dc:title>" + title + "</dc:title></item></DIDL-Lite>") + "</Metadata></Track" + n + ">";
	}

	@Test
	public void queueFromTheSpeakerIsListedAndATappedTrackPlays() throws Exception {
		String queue = "<PlayList><ListName>Evening</ListName><ListInfo><LastPlayIndex>2</LastPlayIndex></ListInfo><Tracks>"
				+ track(1, "Blue in Green") + track(2, "So What") + "</Tracks></PlayList>";
		try (FakeSpeaker speaker = new FakeSpeaker()) {
			FakeSpeaker.startMainScreen();
			speaker.reply("BrowseQueue", "<QueueContext>" + XmlUtil.escape(queue) + "</QueueContext>")
					.activate().playerStatus.setTrackSourceFromDevice("SONGLIST-NETWORK");

			CurrPlayListActivity screen = Robolectric.buildActivity(CurrPlayListActivity.class).setup().get();
			for (int i = 0; i < 100 && screen.listView.getCount() == 0; i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
			assertEquals(2, screen.listView.getCount());
			assertEquals("So What", screen.playList.get(1).title);
			assertEquals(2, screen.currentIndex);

			screen.listView.performItemClick(null, 1, 1);
			String play = speaker.next("PlayQueueWithIndex");
			assertTrue(play, play.contains("<QueueName>Evening</QueueName><Index>2</Index>"));
		}
	}
}
