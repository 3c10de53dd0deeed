/*
 * Parses an album JSON object with an empty images array through RhapsodyJsonParser.parseAlbum and
 * checks that the rest of the object is still read.
 */
package com.galsaza.action.rhapsody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galsaza.model.rhapsody.Album;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Napster/Rhapsody: an album without pictures still comes with its tracks and release date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RhapsodyJsonParserTest {

	@Test
	public void albumWithAnEmptyImageListKeepsItsTracks() throws Exception {
		Album album = RhapsodyJsonParser.parseAlbum(new JSONObject("{\"id\":\"Alb.7701\",\"name\":\"Neon Weather\",\"images\":[],"
				+ "\"tracks\":[{\"id\":\"Tra.1\",\"name\":\"Rain Loop\"},{\"id\":\"Tra.2\",\"name\":\"Low Sun\"}],\"released\":1577836800000}"));
		// The object has no availability key, so the field stays null.
		assertNull(album.availability);
		assertEquals(2, album.tracks.size());
		// Tracks keep reply order, and each track's id becomes its key.
		assertEquals("Tra.2", album.tracks.get(1).key);
		// released is copied as a long, unconverted.
		assertEquals(1577836800000L, album.releaseDate);
	}
}
