package com.galsaza.view.pagesmsccontent.ttpod;

import static org.junit.Assert.assertEquals;
import com.galsaza.app.LaunchApp;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.metadata.MusicApi;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.playlist.Channel;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** J18 TTPod: a channel opened from the charts lists its songs, each playing its stream URL. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TtpodChannelFragmentTest {

	private static String song(int id, String name) {
		return "{\"songId\":" + id + ",\"name\":\"" + name + "\",\"singerName\":\"S\",\"albumName\":\"null\","
				+ "\"urlList\":[{\"duration\":\"0:03:25\",\"bitRate\":128,\"typeDescription\":\"standard\","
				+ "\"url\":\"http://m/" + id + ".mp3\",\"suffix\":\"mp3\"}]}";
	}

	@Test
	public void channelSongsReplyListsSongsWithStreamUrls() throws Exception {
		FragmentActivity main = (FragmentActivity) LaunchApp.startMainScreen();
		Channel channel = new Channel();
		channel.id = 12;
		channel.name = "Pop";
		TtpodChannelFragment page = new TtpodChannelFragment();
		page.setChannel(channel);
		FragmentNavigator.addFragment(main, R.id.vfrag, page, true);
		main.getSupportFragmentManager().executePendingTransactions();

		final byte[] reply = ("{\"totalCount\":2,\"pageCount\":1,\"data\":[" + song(1, "One") + ","
				+ song(2, "Two") + "]}").getBytes("UTF-8");
		AsyncHttpClient client = HttpHelper.client;
		HttpHelper.client = new AsyncHttpClient() {
			@Override
			public RequestHandle get(String url, ResponseHandlerInterface handler) {
				((AsyncHttpResponseHandler) handler).onSuccess(200, null, reply);
				return null;
			}
		};
		try {
			MusicApi.fetchChannelSongs(channel.id, page.page, page.loadCallback);
		} finally {
			HttpHelper.client = client;
		}
		ShadowLooper.idleMainLooper();

		List<AlbumInfo> songs = page.adapter.getSongs();
		assertEquals(2, songs.size());
		assertEquals("One", songs.get(0).title);
		assertEquals("", songs.get(0).album);
		assertEquals(205000L, songs.get(0).duration);
		assertEquals("http://m/1.mp3", songs.get(0).playUri);
		assertEquals("http://m/2.mp3", songs.get(1).playUri);
	}
}
