/*
 * Drives three Qingting callbacks directly with canned bodies: PagedListCallback for a category's
 * channels, PagedRecordCallback for programmes and SearchResultCallback for search hits. Page
 * collects what the paged callbacks deliver, and QingtingAudio.toItem turns programmes into
 * playable AlbumInfo. The checks pin where thumbs, descriptions and stream addresses end up, and
 * that a body which is not JSON ends in onError.
 */
package com.galsaza.action.qingting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.model.AlbumInfo;
import com.galsaza.model.o.QingtingAudio;
import com.galsaza.model.o.QingtingChannel;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.model.playlist2.ChannelItem;
import com.galsaza.model.playlist2.MediaItemBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Qingting FM: channels of a category carry their art and description, programmes the stream the speaker plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PagedCallbacksTest {

	/**
	 * Records the total, appends every delivered item and flags an error. total starts at -1, so
	 * an unset total can be told apart from a real 0.
	 */
	static class Page implements PagedListener {
		final List<QingtingItem> items = new ArrayList<QingtingItem>();
		int total = -1;
		boolean failed;
		public void onPageLoaded(int total, List<QingtingItem> list) { this.total = total; items.addAll(list); }
		public void onError() { failed = true; }
	}

	@Test
	public void aPageThatIsNotJsonEndsTheLoadWithAnError() {
		Page channels = new Page();
		// An HTML body with status 200 must still end in onError rather than a page.
		new PagedListCallback(channels).onSuccess(200, null, "<html>busy</html>".getBytes());
		assertTrue(channels.failed);
	}

	@Test
	public void categoryChannelKeepsThumbsAndDescriptionAndProgrammeGivesOnDemandStream() {
		Page channels = new Page();
		new PagedListCallback(channels).onSuccess(200, null, ("{\"total\":1,\"data\":[{\"id\":3,\"title\":\"Talk\",\"description\":\"News and talk\","
				+ "\"thumbs\":{\"small_thumb\":\"http://p/3s.jpg\",\"large_thumb\":\"http://p/3.jpg\"}}]}").getBytes());
		assertEquals(1, channels.total);
		// The description fills both subtitle and the channel's summary, and each thumbs entry
		// becomes an extras key of the same name.
		assertEquals("News and talk", channels.items.get(0).subtitle);
		assertEquals("News and talk", ((QingtingChannel) channels.items.get(0)).summary);
		assertEquals("http://p/3s.jpg", channels.items.get(0).extras.get("small_thumb"));
		assertEquals("http://p/3.jpg", channels.items.get(0).extras.get("large_thumb"));

		Page programmes = new Page();
		// Two programmes: an on-demand one with a bitrate file path, and a program_temp one that
		// has only a mediainfo id.
		new PagedRecordCallback(programmes).onSuccess(200, null, ("{\"total\":2,\"data\":["
				+ "{\"id\":77,\"title\":\"Morning\",\"type\":\"program_ondemand\","
				+ "\"mediainfo\":{\"bitrates_url\":[{\"bitrate\":24,\"file_path\":\"m4a/77_24.m4a\"}]}},"
				+ "{\"id\":78,\"title\":\"Live now\",\"type\":\"program_temp\",\"mediainfo\":{\"id\":\"386\"}}]}").getBytes());
		AlbumInfo onDemand = QingtingAudio.toItem((QingtingAudio) programmes.items.get(0));
		assertEquals("Morning", onDemand.title);
		assertEquals(77L, onDemand.songId);
		// The on-demand address joins a fixed host with file_path m4a/77_24.m4a and ends in a
		// deviceid parameter, empty here.
		assertEquals("http://od.open.qingting.fm/m4a/77_24.m4a?deviceid=", onDemand.playUri);
		AlbumInfo live = QingtingAudio.toItem((QingtingAudio) programmes.items.get(1));
		// For program_temp, mediainfo id 386 builds an m3u8 live address instead of a file path.
		assertEquals("http://ls.qingting.fm/live/386.m3u8?deviceid=", live.playUri);
	}

	@Test
	public void searchHitsCarryTheCoverTheListShowsAndProgrammesTheirChannel() {
		final List<MediaItemBase> hits = new ArrayList<MediaItemBase>();
		// onText takes the body as a string. Hits come from each group's doclist.docs, flattened
		// in group order: channel_live first, then program_ondemand.
		new SearchResultCallback(new ChannelListListener() {
			public void onListLoaded(List<MediaItemBase> list) { hits.addAll(list); }
			public void onError() { }
		}).onText("{\"data\":[{\"groupValue\":\"channel_live\",\"doclist\":{\"docs\":[{\"id\":386,\"cover\":\"http://p/386.jpg\"}]}},"
				+ "{\"groupValue\":\"program_ondemand\",\"doclist\":{\"docs\":[{\"id\":77,\"title\":\"Morning\","
				+ "\"parent_id\":3,\"parent_name\":\"Talk\",\"cover\":\"http://p/77.jpg\"}]}}]}");
		assertEquals("http://p/386.jpg", hits.get(0).coverUrl);
		// NiSearchAdapter shows coverUrl; a programme opens its channel (AlbumInfoFragment) by logoUrl and listenerCount.
		ChannelItem programme = (ChannelItem) hits.get(1);
		assertEquals("http://p/77.jpg", programme.coverUrl);
		// parent_name goes into logoUrl and parent_id 3 into listenerCount, while the programme's
		// own cover stays in coverUrl.
		assertEquals("Talk", programme.logoUrl);
		assertEquals(3L, programme.listenerCount);
	}
}
