package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.app.FakeSpeaker;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.DeviceStatus;
import com.galsaza.view.pagesmsccontent.mymusic.MyMusicDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.teleal.cling.model.XmlUtil;

/** J08: "Play next" in a song's options sheet appends the song to the speaker's queue. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SongOptionsTest {

	@Test
	public void playNextAppendsTheSongAfterTheCurrentIndex() throws Exception {
		try (FakeSpeaker speaker = new FakeSpeaker()) {
			FragmentActivity main = FakeSpeaker.startMainScreen();
			String queue = "<PlayList><Tracks><Track1><URL>http://h/1.mp3</URL></Track1></Tracks></PlayList>";
			speaker.reply("BrowseQueue", "<QueueContext>" + XmlUtil.escape(queue) + "</QueueContext>").reply("GetQueueIndex", "<CurrentIndex>3</CurrentIndex>")
					.activate().playerStatus.setTrackSourceFromDevice("SONGLIST-NETWORK");
			AlbumInfo song = new AlbumInfo();
			song.title = "So What";
			song.artist = "Miles Davis";
			song.playUri = "http://127.0.0.1/so_what.mp3";
			song.sourceType = "TuneIn";
			new AlbumInfoDao().insertIntoFolder(song, "Evening");
			MyMusicDetailFragment page = new MyMusicDetailFragment(); // a playlist of My Music
			page.setDetailTitle("Evening");
			page.setQueueName("Evening");
			FragmentNavigator.addFragment(main, R.id.vfrag, page, true);
			ShadowLooper.idleMainLooper();

			ListView list = page.getView().findViewById(R.id.vlist);
			list.getAdapter().getView(1, null, list).findViewById(R.id.vmore).performClick();
			int row = 0; // the sheet lists the options marked "hidden", after its header
			for (DeviceStatus option : page.optionItems) {
				if (option.hidden) row++;
				if (option.type == 5) break;
			}
			ListView sheet = page.optionsDialog.getContentView().findViewById(R.id.vlist);
			sheet.performItemClick(null, row, row);

			String append = speaker.next("AppendTracksEx");
			assertTrue(append, append.contains("So What") && append.contains("<StartIndex>3</StartIndex>"));
		}
	}
}
