/*
 * Feeds hand-written XML replies straight into onResult of BrowseListCallback and
 * TaskListCallback, with no network, and records what reaches a PagedListCallback. The type string
 * picks the item kind: album pages give ExtraRecord items and song pages give DiskTrack items. The
 * edge cases are a reply with no result and a task list that cannot be parsed.
 */
package com.galsaza.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galsaza.model.download.ExtraBase;
import com.galsaza.model.download.ExtraRecord;
import com.galsaza.model.download.DiskTrack;

import java.util.List;

import org.junit.Test;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Action;

/** Speaker-side downloads: a browse page of albums or songs, with the page count. */
public class BrowseListCallbackTest {

	/**
	 * Keeps the last onSuccess call. pages starts at -1 so a count of 0 can be told apart from no
	 * call at all.
	 */
	static class Page implements PagedListCallback {
		List<ExtraBase> list;
		int pages = -1;
		public void onSuccess(List<ExtraBase> l, int page) { list = l; pages = page; }
		public void onFailure() { }
	}

	private static Page browse(String type, String result) {
		ActionInvocation reply = new ActionInvocation(new Action("BrowseDownload"));
		// With a null result the Result output is never set, which is the missing-result case.
		if (result != null) reply.setOutput("Result", result);
		Page page = new Page();
		new BrowseListCallback(page, type).onResult(reply);
		return page;
	}

	@Test
	public void albumsAndSongsAreReadWithPageCountAndMissingResultGivesNull() {
		// TotalPages gives the page count, and each ItemN element becomes one entry; here Num 12
		// is read as the album's size.
		Page albums = browse("TotalAlbum", "<List><TotalPages>3</TotalPages><Item1><Name>Blue</Name><Pic>http://p/1</Pic><Num>12</Num></Item1></List>");
		assertEquals(3, albums.pages);
		ExtraRecord album = (ExtraRecord) albums.list.get(0);
		assertEquals("Blue", album.name);
		assertEquals(12, album.size);

		Page songs = browse("Album", "<List><Item1><FileID>5</FileID><Title>So What</Title>"
				+ "<Artist> </Artist><Path>/mnt/usb/so_what.mp3</Path></Item1></List>");
		// A reply without TotalPages reports 0 pages.
		assertEquals(0, songs.pages);
		DiskTrack song = (DiskTrack) songs.list.get(0);
		assertEquals(5, song.fileId);
		assertEquals("So What", song.title);
		// An artist that is a single space comes back empty.
		assertEquals("", song.artist);
		assertEquals("/mnt/usb/so_what.mp3", song.path);

		// Even with no Result, onSuccess is still called, with a null list and 0 pages.
		Page none = browse("Album", null);
		assertNull(none.list);
		assertEquals(0, none.pages);
	}

	@Test
	public void taskListThatFailsToParseIsReportedAsAFailure() {
		ActionInvocation reply = new ActionInvocation(new Action("BrowseDownloadTask"));
		// The bare ampersand in the title leaves this XML ill-formed, which sends the callback
		// down its failure path.
		reply.setOutput("TaskContext", "<TaskList><Task1><TaskID>t1</TaskID><Title>Rock & Roll</Title>"
				+ "<Status>0</Status></Task1></TaskList>");
		final boolean[] failed = { false };
		// The one-element array lets the anonymous subclass record that onFailure ran.
		Page page = new Page() { public void onFailure() { failed[0] = true; } };
		new TaskListCallback(page).onResult(reply);
		assertTrue(failed[0]);
		// A failed parse never reaches onSuccess, so the list stays null.
		assertNull(page.list);
	}
}
