/*
 * Hands DIDL-Lite strings to the static SongInfoParser.parseSong and checks the AlbumInfo fields
 * it fills. The cases cover a full item, the order of attributes on res, and sparse metadata,
 * where missing elements must give empty strings and zero ids.
 */
package com.galsaza.action.metadata;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.AlbumInfo;

import org.junit.Test;

/** Now playing: the track shown is read from the renderer's DIDL-Lite metadata. */
public class SongInfoParserTest {

	@Test
	public void didlMetadataGivesTrackFieldsWithTitlesUnescaped() {
		// The upnp prefix is used without a namespace declaration, so the input is not
		// namespace-well-formed XML, yet every field is expected to come through.
		String meta = "<DIDL-Lite xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:song=\"www.x/song/\">"
				+ "<item id=\"0\"><song:id>1001</song:id><song:albumid>77</song:albumid><song:bitrate>320</song:bitrate>"
				+ "<dc:title>Rock &amp; Roll</dc:title><upnp:artist>Led Zeppelin</upnp:artist>"
				+ "<upnp:album>IV</upnp:album><upnp:albumArtURI>http://art/4.jpg</upnp:albumArtURI>"
				+ "<res protocolInfo=\"http-get:*:audio/mpeg:*\" duration=\"0:03:40.500\">http://media/rock.mp3</res>"
				+ "</item></DIDL-Lite>";
		AlbumInfo info = SongInfoParser.parseSong(meta);
		// The &amp; entity in dc:title must come back as a plain ampersand.
		assertEquals("Rock & Roll", info.title);
		assertEquals("Led Zeppelin", info.artist);
		// There is no creator element, so creator is expected to copy the artist.
		assertEquals("Led Zeppelin", info.creator);
		assertEquals("IV", info.album);
		assertEquals("http://art/4.jpg", info.albumArtUri);
		assertEquals("http://media/rock.mp3", info.playUri);
		// 0:03:40.500 gives 3*60+40 = 220 s = 220000 ms; the .500 fraction is dropped, not added
		// as 220500.
		assertEquals(220000L, info.duration);
		// The song:bitrate value 320 is expected in sampleRate.
		assertEquals(320, info.sampleRate);
		assertEquals(1001L, info.songId);
		assertEquals(77L, info.albumId);
	}

	@Test
	public void durationIsReadWhenMoreAttributesFollowIt() {
		AlbumInfo info = SongInfoParser.parseSong("<item><res duration=\"0:03:40\" protocolInfo=\"http-get:*:audio/mpeg:*\">http://media/rock.mp3</res>"
				+ "<upnp:albumArtURI dlna:profileID=\"JPEG_TN\">http://art/4.jpg</upnp:albumArtURI></item>");
		// Here duration comes before protocolInfo, the reverse of the first test, and it must
		// still give 220000 ms.
		assertEquals(220000L, info.duration);
	}

	@Test
	public void sparseMetadataGivesEmptyFieldsAndPlainMillisecondDuration() {
		AlbumInfo info = SongInfoParser.parseSong("<item><dc:title>Intro</dc:title><res duration=\"215000\">u</res></item>");
		assertEquals("Intro", info.title);
		assertEquals("", info.artist);
		assertEquals("", info.album);
		// A duration with no colons is taken as milliseconds, unchanged.
		assertEquals(215000L, info.duration);
		assertEquals(0L, info.songId);
	}
}
