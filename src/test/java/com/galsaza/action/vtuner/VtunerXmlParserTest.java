package com.galsaza.action.vtuner;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.vtuner.VTunerItem;
import com.galsaza.model.vtuner.VtunerDir;
import com.galsaza.model.vtuner.VtunerStation;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** vTuner: a directory page lists folders and stations, each read from its Item element. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VtunerXmlParserTest {

	@Test
	public void directoriesAndStationsAreReadInOrderAndUnknownItemsSkipped() {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListOfItems><ItemCount>3</ItemCount>"
				+ "<Item><ItemType>Dir</ItemType><Title>Genres</Title><UrlDir>http://dir/genres</UrlDir><O>2</O></Item>"
				+ "<Item><ItemType>Previous</ItemType><UrlPrevious>http://dir/back</UrlPrevious></Item>"
				+ "<Item><ItemType>Station</ItemType><StationId>4711</StationId><StationName>Jazz FM</StationName>"
				+ "<StationUrl>http://st/4711</StationUrl><Relia></Relia><HasPod>true</HasPod></Item>"
				+ "</ListOfItems>";
		List<VTunerItem> items = VtunerXmlParser.parseList(xml);

		assertEquals(2, items.size());
		// The screens read the item kind from title, a folder's title and link from name and url, and a station's name from name.
		assertEquals("Dir", items.get(0).title);
		assertEquals("Genres", ((VtunerDir) items.get(0)).name);
		assertEquals("http://dir/genres", ((VtunerDir) items.get(0)).url);
		assertEquals(2, items.get(0).order);
		VtunerStation station = (VtunerStation) items.get(1);
		assertEquals("Station", station.title);
		assertEquals(4711L, station.stationId);
		assertEquals("Jazz FM", station.name);
		assertEquals("http://st/4711", station.stationUrl);
		assertEquals(0, station.relia);
		assertEquals(true, station.hasPod);
	}

	@Test
	public void aPageHoldingANulCharacterIsFilteredWithoutHanging() throws Exception {
		// the handlers pass every page through filterFourByteChars before parsing it
		final String page = "<ListOfItems><Item><ItemType>Dir</ItemType><Title>News\u0000</Title></Item></ListOfItems>";
		final String[] filtered = new String[1];
		Thread t = new Thread(() -> {
			try {
				filtered[0] = VtunerRequests.filterFourByteChars(page);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		t.setDaemon(true);
		t.start();
		t.join(5000);
		assertEquals(page, filtered[0]);
	}
}
