/*
 * Each handler takes a speaker's ListRoot/ListInfo XML in its constructor, and parse() returns a
 * source item whose type follows the handler. ServerConfigHandler gives a SourceItemPandora,
 * AccountInfoHandler gives a SourceItemDouban and TrackListHandler gives a SourceItemTTPod. Each
 * element's text lands in a matching field as a string. Robolectric runs these with a plain
 * Application.
 */
package org.teleal.cling.support.pandora.parse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.teleal.cling.support.c.a.b.d.SourceItemDouban;
import org.teleal.cling.support.c.a.b.d.SourceItemPandora;
import org.teleal.cling.support.c.a.b.d.SourceItemTTPod;

/** Speaker play-list entries (Pandora, Douban, TTPod) read into their source items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParseHandlersTest {

	@Test
	public void pandoraEntryGivesAccountStationAndPicture() {
		// Newlines and indentation between elements must not leak into the field values read
		// below.
		String xml = "<ListRoot><ListInfo>\n  <Name>Pandora</Name>\n  <Source>Pandora</Source>\n"
				+ "  <PicUrl>http://pic/1.jpg</PicUrl><Http_proxy>proxy:80</Http_proxy>\n"
				+ "  <Login_username>ann@example.org</Login_username><Login_password>pw</Login_password>\n"
				+ "  <StationID>123</StationID><MarkSearch>1</MarkSearch><TrackNumber>5</TrackNumber>\n"
				+ "</ListInfo></ListRoot>";
		// The cast checks that this handler builds a Pandora item.
		SourceItemPandora item = (SourceItemPandora) new ServerConfigHandler(xml).parse();
		assertEquals("Pandora", item.name);
		assertEquals("Pandora", item.source);
		assertEquals("http://pic/1.jpg", item.picUrl);
		assertEquals("proxy:80", item.httpProxy);
		assertEquals("ann@example.org", item.loginUsername);
		assertEquals("pw", item.loginPassword);
		assertEquals("123", item.stationId);
		assertEquals("1", item.markSearch);
		assertEquals("5", item.trackNumber);
	}

	@Test
	public void doubanEntryGivesUserAndPaging() {
		String xml = "<ListRoot><ListInfo><Name>Douban</Name><Login_username>bob</Login_username>"
				+ "<UserID>42</UserID><CurrentPage>2</CurrentPage><TotalPages>9</TotalPages>"
				+ "<Description> rock &amp; roll </Description></ListInfo></ListRoot>";
		SourceItemDouban item = (SourceItemDouban) new AccountInfoHandler(xml).parse();
		assertEquals("Douban", item.name);
		assertEquals("bob", item.loginUsername);
		assertEquals("42", item.userId);
		// Paging values stay as text; no number is parsed.
		assertEquals("2", item.currentPageText);
		assertEquals("9", item.totalPagesText);
		assertEquals("rock & roll", item.description);
	}

	@Test
	public void trackListEntryKeepsFieldsReadBeforeBrokenXml() {
		// The stray unclosed Broken element makes the XML invalid, yet parse still returns the
		// fields read before the error.
		String xml = "<ListRoot><ListInfo><Name>Top 100</Name><Source>TTPod</Source>"
				+ "<LastPlayIndex>3</LastPlayIndex><TrackNumber>100</TrackNumber></ListInfo><Broken>";
		SourceItemTTPod item = (SourceItemTTPod) new TrackListHandler(xml).parse();
		assertEquals("Top 100", item.name);
		assertEquals("TTPod", item.source);
		assertEquals("3", item.lastPlayIndex);
		assertEquals("100", item.trackNumber);
	}
}
