/*
 * Builds one UPnP music track with an album-art property and two resources, the first holding only
 * spaces, then checks each field that AlbumInfo.fromItem fills from it.
 */
package com.galsaza.model;

import static org.junit.Assert.assertEquals;

import java.net.URI;

import org.junit.Test;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.item.MusicTrack;

/** LAN music server: a browsed track becomes the track to play, from its first usable resource. */
public class AlbumInfoTest {

	@Test
	public void serverTrackTakesFirstNonBlankResourceAndEmptyCreator() throws Exception {
		// The two null arguments come back as empty strings in the asserts below, and the
		// all-space first resource has to be passed over for the second one's URL.
		MusicTrack item = new MusicTrack("t1", "c1", "Blue", null, "Kind of Blue", null,
				new Res("http-get:*:audio/flac:*", 0L, "  "), new Res("http-get:*:audio/flac:*", 0L, "http://nas/blue.flac"));
		item.addProperty(new DIDLObject.Property.UPNP.ALBUM_ART_URI(new URI("http://nas/art/1.jpg")));

		AlbumInfo info = AlbumInfo.fromItem(item);
		assertEquals("Blue", info.title);
		assertEquals("http://nas/blue.flac", info.playUri);
		assertEquals("", info.creator);
		assertEquals("", info.artist);
		assertEquals("UPnPServer", info.sourceType);
		assertEquals("http://nas/art/1.jpg", info.albumArtUri);
	}
}
