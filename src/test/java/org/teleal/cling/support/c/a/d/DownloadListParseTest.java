/*
 * Checks that MediaListParser.parseDownloadTasks reads each numbered Task element in the speaker's
 * TaskList into its own AlbumItem, in document order.
 */
package org.teleal.cling.support.c.a.d;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.download.AlbumItem;
import com.galsaza.model.download.ExtraBase;

import java.util.List;

import org.junit.Test;

/** Speaker-side downloads: the speaker's numbered download tasks read into items. */
public class DownloadListParseTest {

	@Test
	public void numberedTasksBecomeDownloadItems() throws Exception {
		// The XML text "&amp;amp;" reads as "&amp;" and is unescaped once more into a plain "&",
		// as the URL check shows.
		List<ExtraBase> tasks = MediaListParser.parseDownloadTasks("<TaskList><Task1><TaskID>t1</TaskID><URL>http://m/a.mp3?x=1&amp;amp;y=2</URL>"
				+ "<Title>Song A</Title><Artist>Band</Artist><Status>2</Status><Length>100</Length>"
				+ "<Context-Length>400</Context-Length><Duration></Duration></Task1>"
				+ "<Task2><TaskID>t2</TaskID><Status>0</Status></Task2></TaskList>");
		assertEquals(2, tasks.size());
		AlbumItem first = (AlbumItem) tasks.get(0);
		assertEquals("t1", first.taskId);
		assertEquals("http://m/a.mp3?x=1&y=2", first.url);
		assertEquals("Song A", first.title);
		assertEquals(2, first.status);
		assertEquals(100, first.length);
		assertEquals(400, first.contextLength);
		// An empty Duration element gives 0, not a failure.
		assertEquals(0, first.duration);
		// A task with only an id and a status still becomes an item.
		assertEquals("t2", ((AlbumItem) tasks.get(1)).taskId);
	}
}
