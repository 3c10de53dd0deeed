/*
 * Passes OPML bytes to BrowseCallback.onSuccess and inspects the BrowseItem tree the listener
 * gets. One test nests outlines under a container and expects them flattened; the other sends a
 * truncated body and then a transport error.
 */
package com.galsaza.action.tunein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsaza.action.tunein.browse.BrowseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** TuneIn: a browse.ashx OPML reply becomes the list of links and stations shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrowseCallbackTest {

	/**
	 * Keeps the last root delivered and whether onFailure ran; the second test shares one instance
	 * between two callbacks.
	 */
	static class Result implements BrowseListener {
		BrowseItem root;
		boolean failed;
		public void onFailure() { failed = true; }
		public void onLoaded(BrowseItem item) { root = item; }
	}

	@Test
	public void outlinesBecomeFlatChildrenAndBareTextIsSkipped() {
		Result r = new Result();
		String opml = "<opml version=\"1\"><head><title>Music</title><status>200</status></head><body>"
				+ "<outline type=\"text\" text=\"No stations here\"/>"
				+ "<outline text=\"Genres\" key=\"genres\">"
				+ "<outline type=\"link\" text=\"Jazz\" URL=\"http://opml/jazz\" guide_id=\"g1\"/>"
				+ "<outline type=\"audio\" text=\"KJZZ\" URL=\"http://opml/tune?id=s1\" image=\"http://img/s1.png\" guide_id=\"s1\"/>"
				+ "</outline></body></opml>";
		new BrowseCallback(r).onSuccess(200, null, opml.getBytes());

		// The text-only outline is skipped and the Genres container does not appear; its two child
		// outlines become the root's direct children, in order.
		assertEquals(2, r.root.children.size());
		BrowseItem jazz = r.root.children.get(0);
		assertEquals("link", jazz.type);
		assertEquals("Jazz", jazz.text);
		assertEquals("http://opml/jazz", jazz.url);
		assertEquals("g1", jazz.guideId);
		BrowseItem station = r.root.children.get(1);
		assertEquals("audio", station.type);
		assertEquals("http://img/s1.png", station.image);
	}

	@Test
	public void brokenReplyGivesEmptyRootAndTransportErrorGivesFailure() {
		Result r = new Result();
		// The body breaks off mid-tag. The listener still gets a root through onLoaded, with no
		// children, even though a complete link outline came before the break.
		new BrowseCallback(r).onSuccess(200, null, "<opml><body><outline type=\"link\" text=\"a\"/><".getBytes());
		assertEquals(0, r.root.children.size());
		// A transport error goes to onFailure, separately from the empty-root path above.
		new BrowseCallback(r).onFailure(0, null, null, new java.io.IOException("down"));
		assertTrue(r.failed);
	}
}
