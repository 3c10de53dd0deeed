package com.galsaza.view.pagesdevconfig.bt_transmitter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J42 Bluetooth transmitter: the speaker's JSON replies to status, scan and command requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BtJsonParserTest {

	@Test
	public void scanListGivesNameAddressAndStateAndDropsBadEntries() {
		List<BtDeviceInfo> list = BtJsonParser.parseDeviceList(
				"{\"num\":2,\"list\":[{\"name\":\"Headset\",\"ad\":\"00:11:22:33:44:55\",\"ct\":1},{\"name\":\"X\",\"ct\":\"no\"}]}");
		assertEquals(1, list.size());
		assertEquals("Headset", list.get(0).name);
		assertEquals("00:11:22:33:44:55", list.get(0).address);
		assertEquals(1, list.get(0).state);
	}

	@Test
	public void statusAndResultAreReadAndBadTextGivesNull() {
		assertEquals(1, BtJsonParser.parseStatus("{\"status\":1,\"server\":0}").status);
		assertEquals(0, BtJsonParser.parseStatus("{\"status\":1,\"server\":0}").mode);
		assertEquals(3, BtJsonParser.parseResult("{\"result\":3}").status);
		assertNull(BtJsonParser.parseResult("not json"));
		assertNull(BtJsonParser.parseDeviceList(""));
	}
}
