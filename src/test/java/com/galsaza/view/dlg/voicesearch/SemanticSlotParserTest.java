/*
 * Feeds SemanticSlotParser.parseSemantic three inputs: a result with slots, one with only text,
 * and a string that is not JSON.
 */
package com.galsaza.view.dlg.voicesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Voice search: the artist and song searched for come from the understood slots, else the spoken text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SemanticSlotParserTest {

	@Test
	public void slotsGiveArtistAndSongElseSpokenTextIsTheArtist() {
		Map<String, String> slots = SemanticSlotParser.parseSemantic(
				"{\"text\":\"play yesterday by the beatles\",\"semantic\":{\"slots\":{\"artist\":\"The Beatles\",\"song\":\"Yesterday\"}}}");
		assertEquals("The Beatles", slots.get("artist"));
		// The slot named song comes back under the key songname.
		assertEquals("Yesterday", slots.get("songname"));

		// With no semantic slots, the spoken text is taken as the artist and no song is set.
		Map<String, String> textOnly = SemanticSlotParser.parseSemantic("{\"text\":\"adele\"}");
		assertEquals("adele", textOnly.get("artist"));
		assertNull(textOnly.get("songname"));
		// Unparseable input yields an empty map, not an exception.
		assertTrue(SemanticSlotParser.parseSemantic("not json").isEmpty());
	}
}
