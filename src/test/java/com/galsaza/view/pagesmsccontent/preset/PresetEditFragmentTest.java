package com.galsaza.view.pagesmsccontent.preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.ActivityContext;
import com.galsaza.model.AlbumInfo;
import com.galsaza.service.PlayQueueSpeaker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.teleal.cling.model.XmlUtil;

/** J12 presets: a list saved to a free preset key is written back with the other keys where they were. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PresetEditFragmentTest {

	@Test
	public void listSavedToFreeKeyKeepsTheOtherKeys() throws Exception {
		try (PlayQueueSpeaker speaker = PlayQueueSpeaker.start()) {
			FragmentActivity main = speaker.launchApp("GetKeyMapping", "SetKeyMapping", "BackUpQueue", "DeleteQueue");
			speaker.device.devStatus.presetKey = 4; // the speaker reports 3 keys
			speaker.replies.put("GetKeyMapping", "<QueueContext>" + XmlUtil.escape("<KeyList><ListName>KeyMappingQueue</ListName>"
					+ "<Key0></Key0><Key1><Name>Jazz24_#~TuneIn</Name><Source>TuneIn</Source></Key1><Key2></Key2><Key3></Key3></KeyList>") + "</QueueContext>");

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
			for (int i = 0; i < 100 && keys.getCount() == 0; i++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
			assertEquals(3, keys.getCount());
			keys.performItemClick(null, 1, 1);

			String sent = speaker.next("SetKeyMapping").replace("&lt;", "<").replace("&gt;", ">");
			assertTrue(sent, sent.contains("<Key1><Name>Jazz24_#~TuneIn</Name>"));
			assertTrue(sent, sent.contains("<Key2><Name>Kind of Blue_#~qingting</Name>"));
			assertTrue(sent, sent.contains("<Key3></Key3>"));
		}
	}
}
