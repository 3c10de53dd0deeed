package org.teleal.cling.support.c.a.b.b;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.DoubanAlbumInfo;

import org.junit.Test;

/** Douban FM: the playing track's song id, like state and station id, used to like or skip it. */
public class DoubanTrackParseTest {

	@Test
	public void doubanMetadataGivesSongLikeAndStation() {
		String meta = "<DIDL-Lite xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:song=\"www.x/song/\">"
				+ "<item id=\"station-7\"><dc:title>Fly Me</dc:title>"
				+ "<song:id><![CDATA[1001]]></song:id><song:like>1</song:like></item></DIDL-Lite>";
		DoubanAlbumInfo info = DoubanAlbumInfoParser.parse(meta);
		assertEquals("Fly Me", info.title);
		assertEquals("1001", info.songId2);
		assertEquals("1", info.songLike);
		assertEquals("station-7", info.stationId);
	}
}
