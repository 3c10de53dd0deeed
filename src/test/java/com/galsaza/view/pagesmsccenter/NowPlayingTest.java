package com.galsaza.view.pagesmsccenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galsaza.app.FakeSpeaker;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.teleal.cling.model.XmlUtil;

/** J05 now-playing panel: play/pause drives the speaker, and the track the speaker reports is shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NowPlayingTest {

	static PlayControlFragment2 panel() throws Exception {
		return (PlayControlFragment2) FakeSpeaker.startMainScreen().getSupportFragmentManager().findFragmentByTag("sliding up");
	}

	@Test
	public void playButtonPausesThenResumesTheSpeaker() throws Exception {
		try (FakeSpeaker speaker = new FakeSpeaker()) {
			PlayControlFragment2 panel = panel();
			DeviceItem dev = speaker.activate();
			dev.playerStatus.updatePlayStatusFromDevice("PLAYING");

			panel.playButton.performClick();
			assertNotNull(speaker.next("Pause"));
			assertEquals("PAUSED_PLAYBACK", dev.playerStatus.getPlayStatus());

			panel.playButton.performClick();
			assertNotNull(speaker.next("Play"));
			assertEquals("PLAYING", dev.playerStatus.getPlayStatus());
		}
	}

	@Test
	public void statusPolledFromTheSpeakerShowsItsTrack() throws Exception {
		try (FakeSpeaker speaker = new FakeSpeaker()) {
			PlayControlFragment2 panel = panel();
			String meta = "<DIDL-Lite><item><dc:title>So What</dc:title></item></DIDL-Lite>";
			speaker.reply("GetInfoEx", "<CurrentTransportState>PLAYING</CurrentTransportState><TrackDuration>00:09:22</TrackDuration>"
					+ "<TrackMetaData>" + XmlUtil.escape(meta) + "</TrackMetaData><TrackURI>http://h/1.mp3</TrackURI>"
					+ "<RelTime>00:01:00</RelTime><LoopMode>0</LoopMode><CurrentVolume>35</CurrentVolume><CurrentChannel>0</CurrentChannel>"
					+ "<SlaveList>{\"slaves\":0}</SlaveList><TrackSource>SONGLIST-NETWORK</TrackSource>").activate();

			WAApplication.instance.getDeviceListener().f();
			assertNotNull(speaker.next("GetInfoEx"));
			for (int i = 0; i < 100 && !"So What".contentEquals(panel.songNameText.getText()); i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
			assertEquals("So What", panel.songNameText.getText().toString());
			assertEquals(35, speaker.device.playerStatus.getVolume());
		}
	}
}
