/*
 * Sorts BrowseItems that wrap cling MusicTrack objects with TrackNumberComparator, then checks the
 * order of their titles joined with semicolons.
 */
package org.teleal.cling.support.tracksort;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.BrowseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.item.MusicTrack;

/** LAN music server: an album's tracks listed by track number, unnumbered ones after them; ties and unnumbered tracks by title. */
public class TrackNumberComparatorTest {

	private static BrowseItem track(String title, Integer number) {
		MusicTrack t = new MusicTrack();
		t.setId(title);
		t.setTitle(title);
		// A null number leaves out the ORIGINAL_TRACK_NUMBER property, which makes an unnumbered
		// track.
		if (number != null) t.addProperty(new DIDLObject.Property.UPNP.ORIGINAL_TRACK_NUMBER(number));
		return new BrowseItem(t, null);
	}

	private static String order(BrowseItem... items) {
		List<BrowseItem> list = new ArrayList<BrowseItem>();
		Collections.addAll(list, items);
		// The comparator is built with a null argument here.
		Collections.sort(list, new TrackNumberComparator(null));
		StringBuilder sb = new StringBuilder();
		for (BrowseItem b : list) sb.append(b.getItem().getTitle()).append(';');
		return sb.toString();
	}

	@Test
	public void numberedTracksSortByNumberThenTitle() {
		// The two tracks numbered 2 are ordered by title, "Two a" before "two b".
		assertEquals("one;Two a;two b;ten;", order(track("ten", 10), track("two b", 2), track("one", 1), track("Two a", 2)));
		// Alpha sorts after beta although it comes first by title, because an unnumbered track
		// goes after every numbered one.
		assertEquals("beta;alpha;", order(track("beta", 1), track("alpha", null)));
	}
}
